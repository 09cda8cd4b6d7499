package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.common.StatusCallback;

import org.apache.velocity.context.InternalContextAdapter;

/**
 * #DISALLOW_ERROR(code): the SQL error code is no longer ignored when the output is run on a database
 * connection (the deploy callback hands the report to the SQL parsers).
 */
public class DisallowError extends ErrorHandlingDirective
{
    @Override
    public String getName()
    {
        return "DISALLOW_ERROR";
    }

    @Override
    protected void handleErrorCode(InternalContextAdapter context, int errorCode)
    {
        ((StatusCallback) context.get("$CALLBACK")).reportStatus(new ErrorHandlingReport(errorCode, false), null);
    }
}
