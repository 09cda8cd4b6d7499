package welredex.ml.monitor;

/**
 * The Japanese resources for the watch dialog. Includes all of the text found
 * in the dialog.
 * 
 */
public class WatchDialogResources_ja extends Resources implements IWatchDialogResources {
	/**
	 * Rows are {key, text}, keyed by the same numeric strings that the other locale tables use.
	 * Keys "42", "20", "22" and "23" carry a {0} placeholder, and "20" also carries {1}, so a
	 * translation has to keep those markers for the caller's values to appear in the message. Keys
	 * "31", "29" and "30" become the names of the default watches that WatchManager creates.
	 */
	static final Object[][] _contents = new Object[][] {
		/*
		 * Watch Dialog
		 */


		
		// WatchDialog label strings

		{ "59", "\u3053\u306e\u30c0\u30a4\u30a2\u30ed\u30b0\u306f\u3001\u30a6\u30a9\u30c3\u30c1\u306e\u7ba1\u7406\u306b\u4f7f\u7528\u3057\u307e\u3059\u3002" },
		{ "3", "\u8ffd\u52a0(&A)" },
		{ "4", "\u524a\u9664(&R)" },
		{ "33", "\u4f7f\u7528\u53ef\u80fd\u306a\u30a6\u30a9\u30c3\u30c1(&I) :" },
		{ "34", "\u73fe\u5728\u306e\u30a6\u30a9\u30c3\u30c1(&C) :" },
		{ "35", "\u65b0\u898f(&N)" },
		{ "36", "\u7de8\u96c6(&E)" },
		{ "37", "\u524a\u9664(&D)" },
		{ "38", "\u4e0a\u3078\u79fb\u52d5(&U)" },
		{ "39", "\u4e0b\u3078\u79fb\u52d5(&M)" },
		{ "40", "\u3059\u3079\u3066\u8ffd\u52a0(&L)" },
		{ "41", "\u3059\u3079\u3066\u524a\u9664(&V)" },

		/*
		 * Watch Editor
		 */
		
		
		// WatchDialog label strings

		{ "1", "\u30a6\u30a9\u30c3\u30c1\u306e\u7de8\u96c6" },
		{ "58", "\u3053\u306e\u30c0\u30a4\u30a2\u30ed\u30b0\u306f\u30a6\u30a9\u30c3\u30c1\u306e\u7de8\u96c6\u307e\u305f\u306f\u4f5c\u6210\u306b\u4f7f\u7528\u3057\u307e\u3059\u3002" },
		{ "2", "\u65b0\u3057\u3044\u30a6\u30a9\u30c3\u30c1" },
		{ "5", "\u30d7\u30ed\u30d1\u30c6\u30a3(&P) :" },
		{ "6", "\u6761\u4ef6" },
		{ "7", "\u6f14\u7b97\u5b50(&T) :" },
		{ "8", "\u5024(&V) :" },
		{ "9", "\u7b49\u3057\u3044" },
		{ "10", "\u7b49\u3057\u304f\u306a\u3044" },
		{ "11", "\u542b\u3080" },
		{ "12", "\u958b\u59cb\u3059\u308b" },
		{ "13", "\u7d42\u4e86\u3059\u308b" },
		{ "14", "\u3088\u308a\u5c0f" },
		{ "15", "\u3088\u308a\u5927" },
		{ "16", "\u30d7\u30ed\u30d1\u30c6\u30a3" },
		{ "17", "\u6f14\u7b97\u5b50" },
		{ "18", "\u5024" },
		{ "19", "\u540d\u524d(&N) :" },
		{ "24", "\u540c\u671f\u306e\u8868\u793a" },
		{ "25", "\u30c1\u30e3\u30fc\u30c8\u30fb\u30d1\u30bf\u30fc\u30f3(&E) :" },
		{ "26", "\u6982\u8981\u306e\u8272(&I) :" },
		
		// Error strings
		{ "42", "\u30a6\u30a9\u30c3\u30c1 \"{0}\" \u306f\u7d44\u307f\u8fbc\u307e\u308c\u3066\u3044\u308b\u306e\u3067\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002" },
		{ "20", "\u3053\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u5024\u306f\u3001''{0}'' \u307e\u305f\u306f ''{1}'' \u306e\u3044\u305a\u308c\u304b\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
		{ "21", "\u3053\u306e\u6761\u4ef6\u306b\u306f\u5024\u304c\u5fc5\u9808\u3067\u3059\u3002" },
		{ "22", "\u5024 ''{0}'' \u306f\u6709\u52b9\u306a\u6570\u5024\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002" },
		{ "23", "\u5024 ''{0}'' \u306f\u6709\u52b9\u306a\u65e5\u4ed8\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002" },
		{ "27", "\u3053\u306e\u30a6\u30a9\u30c3\u30c1\u306b\u306f\u540d\u524d\u304c\u5fc5\u9808\u3067\u3059\u3002" },
		{ "28", "\u30a6\u30a9\u30c3\u30c1\u306b\u306f\u5c11\u306a\u304f\u3068\u3082 1 \u3064\u306e\u6761\u4ef6\u304c\u5fc5\u8981\u3067\u3059\u3002" },
		
		// Watch display strings
		{ "29", "\u30a2\u30af\u30c6\u30a3\u30d6" },
		{ "30", "\u5b8c\u4e86" },
		{ "31", "\u5931\u6557" },
		
		// Manager Strings
		{ "32", "\u30a6\u30a9\u30c3\u30c1\u30fb\u30de\u30cd\u30fc\u30b8\u30e3" }
	};

	/**
	 * Returns the static array itself rather than a copy, so every lookup in this locale shares
	 * one table, and any change made to it is seen by all later callers.
	 */
	public Object[][] getContents() {
		return _contents;
	}
}
