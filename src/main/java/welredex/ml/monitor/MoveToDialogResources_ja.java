package welredex.ml.monitor;

/**
 * This class holds the resources for the "Move To" dialog.
 * 
 */
public class MoveToDialogResources_ja extends Resources implements IMoveToDialogResources {

	/**
	 * Return the resource table.
	 */
	@Override
	public Object[][] getContents() {
		return _contents;
	}
	
	static final Object[][] _contents = {
			
			{ "1", "\u79fb\u52d5"},
					
			// "This dialog is used to change the current view."
			{ "2",
			"\u3053\u306e\u30c0\u30a4\u30a2\u30ed\u30b0\u306f\u73fe\u5728\u306e\u30d3\u30e5\u30fc\u306e\u5909\u66f4\u306b\u4f7f\u7528\u3057\u307e\u3059\u3002"},
			
			// The start date label:  "Start date && time"
			{ "3",
			"\u958b\u59cb\u65e5\u6642(&S) :"},                

	        // The duration label:  "Chart &range"
			{ "4",
			"\u30c1\u30e3\u30fc\u30c8\u306e\u7bc4\u56f2(&R) :"},
			
			// "Seconds"
			{ "7",
			"\u79d2"},
			
			// "Minutes"
			{ "8",
			"\u5206"},

			// "Hours"
			{ "9",
			"\u6642\u9593"},

			// "Days"
			{ "10",
			"\u65e5"},


			{ "11",
			"\u5024 ''{0}'' \u306f ISO 8601 \u306e\u65e5\u4ed8\u3068\u6642\u523b\u3068\u3057\u3066\u8a8d\u8b58\u3055\u308c\u307e\u305b\u3093\u3002"},

			{ "12",
			"\u5024 ''{0}'' \u306f\u6709\u52b9\u306a\u671f\u9593\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002"},


			{ "13",
			"\u3053\u306e\u30bb\u30c3\u30b7\u30e7\u30f3\u306e\u958b\u59cb\u6642\u523b\u306f {0} \u301c {1} \u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},

			{ "14",
			"\u3053\u306e\u30bb\u30c3\u30b7\u30e7\u30f3\u306e\u958b\u59cb\u6642\u523b\u3068\u30e2\u30cb\u30bf\u30ea\u30f3\u30b0\u5e45\u3067\u306f\u3001\u30c1\u30e3\u30fc\u30c8\u306e\u7bc4\u56f2\u306f {0} \u301c {1} \u30df\u30ea\u79d2\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
	} ;
}


// EOF
