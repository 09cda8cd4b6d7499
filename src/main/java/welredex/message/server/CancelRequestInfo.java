/*
 * Holds a cancel request's parameters, which go to the base class, plus one flag saying whether a
 * cancel report is wanted, and hands itself to a ReportHandler wrapped in a CancelReportHelper.
 */
package welredex.message.server;

import welredex.common.ExecutionEnvironment;

import java.util.HashMap;
import java.util.Vector;

public class CancelRequestInfo extends MessageRequestInfo {

    private boolean createReports;

    public CancelRequestInfo(String requestId, HashMap paramValues,
                             String requestReceivedFrom, Vector eventsToWatch, boolean[] orParams,
                             boolean createReports, ExecutionEnvironment exeEnv)
            throws RequestInfo.RequestException {
        super(requestId, paramValues, requestReceivedFrom, eventsToWatch, orParams, exeEnv);
        this.createReports = createReports;
    }

    public CancelRequestInfo(String requestId, HashMap paramValues,
                             String requestReceivedFrom, boolean[] orParams,
                             boolean createReports, ExecutionEnvironment exeEnv)
            throws RequestInfo.RequestException {
        super(requestId, paramValues, requestReceivedFrom, orParams, exeEnv);
        this.createReports = createReports;
    }

    public CancelRequestInfo(String requestID, String senderName, String conditionStr,
                             String includeSubtree, String filterStr, String createReports,
                             String requestReceivedFrom) throws RequestInfo.RequestException {
        super(requestID, senderName, conditionStr, includeSubtree, filterStr,
                requestReceivedFrom);

        // The text is lower-cased before the comparison, so 'TRUE' and 'true' both give true, and
        // any other text, such as 'yes', gives false.
        this.createReports = "true".equals(createReports.toLowerCase());
    }

    /**
     * Writes the flag as 'true' or 'false', which the string constructor reads back to the same
     * value.
     */
    public String createReportsToDB() {
        return String.valueOf(createReports);
    }


    public boolean isReportCreating() {
        return createReports;
    }


    public void onReportEvent(ReportHandler rh, String deliveryEventAddress, String component) {
        // A new helper is made for each event and bound to this request, so its createReport reads
        // this request's condition and report flag.
        rh.onReportEvent(new CancelReportHelper(this), deliveryEventAddress, component);
    }
}
