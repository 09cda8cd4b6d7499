package welredex.ml.design.generate.report;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.common.StatusReport;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Provides a callback for handling status reports that inserts itself into
 * the status reporting chain; that is, it passes all requests off to the
 * callback object that it contains.  It also records the types of status
 * reports and the types of their responses.
 */
public class StatusPassthruCallback
    implements StatusCallback
{
    /**
     * @param callback
     *    The status callback to which to forward generation requests.
     */
    public StatusPassthruCallback(StatusCallback callback)
    {
        _parent = callback;
    }
    
    /*
     * (non-Javadoc)
     * @see welredex.ml.design.common.StatusCallback#reportStatus(
     *      welredex.ml.design.common.StatusReport, java.lang.Object)
     */
    public void reportStatus(StatusReport report, Object responder)
    {
        if(this._parent != null)
        {
            // The parent is called first, so the response read below is whatever the parent left
            // on the request. With a null parent, reports are only recorded.
            this._parent.reportStatus(report, responder);
        }
        
        if(report instanceof Request)
        {
            // Record the response.
            
            Request request = (Request) report;
            Response response = request.getResponse();
            
            // A request whose response is still null makes getClass throw here, after the report
            // has already been forwarded.
            this._responseKinds.add(response.getClass());
        }
        
        // Record the status report.
        
        this._reportKinds.add(report.getClass());
    }
    
    /**
     * Indicates whether or not this callback object
     * has seen the given kind of status report.
     * 
     * @param kind
     *    The kind of status report to check.
     * @return
     *    <code>true</code> if a status report of the given kind has
     *    been seen during script generation, <code>false</code> otherwise.
     */
    public boolean sawStatusReportType(
        Class<? extends StatusReport> kind)
    {
        // This is a linear scan because matching is by assignability, not by equality.
        for(Iterator<Class<? extends StatusReport>> i
                = this._reportKinds.iterator(); i.hasNext(); )
        {
            Class<? extends StatusReport> suspect = i.next();
            
            // This is true when a recorded kind is the queried kind or a subtype of it. Having
            // recorded a subclass answers true for a base class query; having recorded only a
            // base class answers false for its subclass.
            if(kind.isAssignableFrom(suspect))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Indicates whether or not this callback object
     * has seen a response of the given kind.
     * 
     * @param response
     *    The kind of response to check for.
     * @return
     *    <code>true</code> if a response of the given type has
     *    been seen during script generation, <code>false</code> otherwise.
     */
    public boolean sawResponseType(
        Class<? extends Response> response)
    {
        for(Iterator<Class<? extends Response>> i
                = this._responseKinds.iterator(); i.hasNext(); )
        {
            Class<? extends Response> suspect = i.next();
            
            // This uses the same assignability rule as sawStatusReportType, applied to the
            // recorded response classes.
            if(response.isAssignableFrom(suspect))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /** The parent callback to which all script generation requests are forwarded. */
    private final StatusCallback _parent;
    
    /** The kinds of status reports that have been seen during processing. */
    private HashSet<Class<? extends StatusReport>> _reportKinds = new HashSet<Class<? extends StatusReport>>();
    
    /** The kinds of responses that have been used during processing. */
    private HashSet<Class<? extends Response>> _responseKinds = new HashSet<Class<? extends Response>>();
}
