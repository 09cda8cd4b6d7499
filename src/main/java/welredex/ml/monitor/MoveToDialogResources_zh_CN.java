package welredex.ml.monitor;

/**
 * This class holds the resources for the "Move To" dialog.
 * 
 */
public class MoveToDialogResources_zh_CN extends Resources implements IMoveToDialogResources {

	/**
	 * Return the resource table.
	 */
	@Override
	public Object[][] getContents() {
		return _contents;
	}
	
	static final Object[][] _contents = {
			
			{ "1", "\u8f6c\u5230"},
					
			// "This dialog is used to change the current view."
			{ "2",
			"\u6b64\u5bf9\u8bdd\u6846\u7528\u4e8e\u66f4\u6539\u5f53\u524d\u89c6\u56fe\u3002"},
			
			// The start date label:  "Start date && time"
			{ "3",
			"\u5f00\u59cb\u65e5\u671f\u548c\u65f6\u95f4(&S):"},                

	        // The duration label:  "Chart &range"
			{ "4",
			"\u56fe\u8868\u8303\u56f4(&R):"},
			
			// "Seconds"
			{ "7",
			"\u79d2"},
			
			// "Minutes"
			{ "8",
			"\u5206\u949f"},

			// "Hours"
			{ "9",
			"\u5c0f\u65f6"},

			// "Days"
			{ "10",
			"\u5929"},


			{ "11",
			"\u503c ''{0}'' \u4e0d\u88ab\u8bc6\u522b\u4e3a ISO 8601 \u65e5\u671f\u548c\u65f6\u95f4\u683c\u5f0f\u3002"},

			{ "12",
			"\u503c ''{0}'' \u4e0d\u662f\u6709\u6548\u7684\u6301\u7eed\u65f6\u95f4\u3002"},


			{ "13",
			"\u5bf9\u4e8e\u6b64\u4f1a\u8bdd\uff0c\u5f00\u59cb\u65f6\u95f4\u5fc5\u987b\u5728 {0} \u548c {1} \u4e4b\u95f4\u3002"},

			{ "14",
			"\u5bf9\u4e8e\u6b64\u4f1a\u8bdd\uff0c\u5f00\u59cb\u65f6\u95f4\u548c\u76d1\u63a7\u5668\u5bbd\u5ea6\uff0c\u56fe\u8868\u8303\u56f4\u5fc5\u987b\u5728 {0} \u6beb\u79d2\u548c {1} \u6beb\u79d2\u4e4b\u95f4\u3002"},
	} ;
}


// EOF
