package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.common.StatusCallback;

import org.apache.velocity.context.InternalContextAdapter;

/**
 * #ALLOW_ERROR(code): the SQL error code is ignored from here on when the output is run on a database
 * connection (the deploy callback hands the report to the SQL parsers).
 */
public class AllowError extends ErrorHandlingDirective
{
    @Override
    public String getName()
    {
        return "ALLOW_ERROR";
    }

    @Override
    protected void handleErrorCode(InternalContextAdapter context, int errorCode)
    {
        ((StatusCallback) context.get("$CALLBACK")).reportStatus(new ErrorHandlingReport(errorCode, true), null);
    }
}
