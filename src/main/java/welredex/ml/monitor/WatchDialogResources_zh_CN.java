package welredex.ml.monitor;

/**
 * The Simplified Chinese resources for the watch dialog. Includes all of the
 * text found in the dialog.
 * 
 */
public class WatchDialogResources_zh_CN extends Resources implements IWatchDialogResources {
	/**
	 * Rows are {key, text}. The messages under "42", "20", "22" and "23" contain {0} placeholders,
	 * and "20" also contains {1}, which a translation must keep. Keys "31", "29" and "30" become
	 * the names of WatchManager's default watches, which are fixed when each watch is built.
	 */
	static final Object[][] _contents = new Object[][] {
		/*
		 * Watch Dialog
		 */


		
		// WatchDialog label strings

		{ "59", "\u6b64\u5bf9\u8bdd\u6846\u7528\u4e8e\u7ba1\u7406\u76d1\u89c6\u9879\u76ee\u3002" },
		{ "3", "\u6dfb\u52a0(&A)" },
		{ "4", "\u5220\u9664(&R)" },
		{ "33", "\u53ef\u7528\u76d1\u89c6\u9879\u76ee(&I):" },
		{ "34", "\u5f53\u524d\u76d1\u89c6\u9879\u76ee(&C):" },
		{ "35", "\u65b0\u5efa(&N)" },
		{ "36", "\u7f16\u8f91(&E)" },
		{ "37", "\u5220\u9664(&D)" },
		{ "38", "\u4e0a\u79fb(&U)" },
		{ "39", "\u4e0b\u79fb(&M)" },
		{ "40", "\u5168\u90e8\u6dfb\u52a0(&L)" },
		{ "41", "\u5168\u90e8\u5220\u9664(&V)" },

		/*
		 * Watch Editor
		 */
		
		
		// WatchDialog label strings

		{ "1", "\u7f16\u8f91\u76d1\u89c6\u9879\u76ee" },
		{ "58", "\u6b64\u5bf9\u8bdd\u6846\u7528\u4e8e\u7f16\u8f91\u6216\u521b\u5efa\u76d1\u89c6\u9879\u76ee\u3002" },
		{ "2", "\u65b0\u5efa\u76d1\u89c6\u9879\u76ee" },
		{ "5", "\u5c5e\u6027(&P):" },
		{ "6", "\u6761\u4ef6" },
		{ "7", "\u8fd0\u7b97\u7b26(&T):" },
		{ "8", "\u503c(&V):" },
		{ "9", "\u7b49\u4e8e" },
		{ "10", "\u4e0d\u7b49\u4e8e" },
		{ "11", "\u5305\u542b" },
		{ "12", "\u5f00\u59cb\u4e3a" },
		{ "13", "\u7ed3\u675f\u4e3a" },
		{ "14", "\u5c0f\u4e8e" },
		{ "15", "\u5927\u4e8e" },
		{ "16", "\u5c5e\u6027" },
		{ "17", "\u8fd0\u7b97\u7b26" },
		{ "18", "\u503c" },
		{ "19", "\u540d\u79f0(&N):" },
		{ "24", "\u540c\u6b65\u663e\u793a" },
		{ "25", "\u56fe\u8868\u6a21\u5f0f(&E):" },
		{ "26", "\u4e00\u89c8\u8868\u989c\u8272(&I):" },
		
		// Error strings
		{ "42", "\u65e0\u6cd5\u5220\u9664\u76d1\u89c6\u9879\u76ee ''{0}''\uff0c\u56e0\u4e3a\u5b83\u662f\u5185\u7f6e\u7684\u3002" },
		{ "20", "\u6b64\u5c5e\u6027\u7684\u503c\u5fc5\u987b\u4e3a ''{0}'' \u6216 ''{1}''\u3002" },
		{ "21", "\u6b64\u6761\u4ef6\u9700\u8981\u503c\u3002" },
		{ "22", "\u503c ''{0}'' \u4e0d\u662f\u6709\u6548\u6570\u5b57\u3002" },
		{ "23", "\u503c ''{0}'' \u4e0d\u662f\u6709\u6548\u65e5\u671f\u3002" },
		{ "27", "\u6b64\u76d1\u89c6\u9879\u76ee\u9700\u8981\u540d\u79f0\u3002" },
		{ "28", "\u76d1\u89c6\u9879\u76ee\u81f3\u5c11\u9700\u8981\u4e00\u4e2a\u6761\u4ef6\u3002" },
		
		// Watch display strings
		{ "29", "\u6d3b\u52a8\u7684" },
		{ "30", "\u5df2\u5b8c\u6210" },
		{ "31", "\u5931\u8d25" },
		
		// Manager Strings
		{ "32", "\u76d1\u89c6\u9879\u76ee\u7ba1\u7406\u5668" }
	};

	/**
	 * Hands back the shared static array, not a copy, so a change made to it alters the text of
	 * every later lookup in this locale.
	 */
	public Object[][] getContents() {
		return _contents;
	}
}
