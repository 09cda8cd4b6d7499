/*
 * Supplies the English text for the Options dialog as a table of key and string pairs, which
 * getContents hands to the Resources base class. Each entry pairs a numeric string key with its
 * text. Keys are not in numeric order and some numbers are skipped, so lookups go by key and never
 * by position. OptionsResources_de holds the same keys with German text, so a key renamed or added
 * here must be matched there.
 */
package welredex.ml.monitor;

/**
 * This class holds the resources for the "Options" dialog.
 * 
 */
public class OptionsResources extends Resources implements
        IOptionsResources {

    /**
     * Returns the same static array on every call rather than building a new table.
     */
    @Override
    public Object[][] getContents() {
        // Callers get the shared _contents array itself, so the entries are whatever this class
        // declares below.
        return _contents;
    }

    /**
     * Messages such as "24" carry {0} and {1} slots for values the caller passes in, and doubled
     * apostrophes as in "23" stand for one apostrophe in the shown text. Entries "108", "110",
     * "112" and "114" hold single letters that match the Alt+ letter named in the tooltip just
     * above each one, for example "107" says Alt+D and "108" is D. The German table changes both
     * together, to Alt+H and H, so a letter here must change along with its tooltip.
     */
    static final Object[][] _contents = {
            { "1", "Options" },
            { "2", "Preferences" },

            { "100", "This dialog is used to change global options." },

            { "3", "Chart Layout" },

            { "12", "&Minimum synchronization bar height:" },
            { "14", "pixels" },

            { "24", "The height must be between {0} and {1}." },

            { "15", "Vertical &gap between synchronization bars:" },
            { "17", "%" },

            { "25", "The gap percentage must be between {0} and {1}." },

            { "18", "Show hori&zontal chart ruler" },
            { "19", "Show &vertical chart ruler" },

            { "73", "&Scroll chart automatically when connected" },

            { "77", "seconds" },

            { "78", "The delay must be greater than or equal to {0}." },

            { "22", "Chart Colors" },

            { "4", "S&ync request:" },
            { "5", "Au&thenticate user:" },
            { "67", "&Begin synchronization:" },
            { "68", "&Upload:" },
            { "69", "P&repare for download:" },
            { "6", "&Download:" },
            { "7", "&End synchronization:" },
            { "48", "&Chart background:" },
            { "50", "&Selected sync outline:" },
            { "52", "Sync out&line:" },

            { "26", "Overview" },
            { "29", "&Keep overview window attached to main window" },
            { "31", "Colors for built-in watches (also under Watch Manager)" },
            { "32", "Ac&tive synchronizations:" },
            { "34", "Completed &synchronizations:" },
            { "36", "&Failed synchronizations:" },
            { "38", "Chart region out&line:" },
            { "27", "Overview &background:" },

            { "79", "General" },
            { "23", "The value ''{0}'' is not a valid integer or is out of range." },

            { "94", "The max synchronization count must be greater than or equal to {0}." },
            { "80", "&Max synchronization count:" },

            { "82", "&Save automatically when connected to MobiLink server" },
            { "84", "Output &file (overwritten on each new connection):" },
            { "87", "&Browse..." },
            { "89", "Save &every" },

            { "92", "&Replace old synchronizations with new ones" },

            { "95", "&Prompt to connect on startup" },
            { "133", "The maximum sample time must be at least {0} seconds." },
            { "134", "Maximum sample &time:" },

            { "101", "Table" },
            { "102", "&Hidden Columns:" },
            { "104", "&Visible Columns:" },
            { "106", "You must have at least one visible column." },
            { "107", "Add selected column to visible list (Alt+D)" },
            { "108", "D" },
            { "109", "Remove selected column from visible list (Alt+R)" },
            { "110", "R" },
            { "111", "Move selected column up (Alt+U)" },
            { "112", "U" },
            { "113", "Move selected column down (Alt+O)" },
            { "114", "O" },
            { "115", "R&eset" },

            { "128", "Graph" },
            { "120", "&Utilization statistics:" },
            { "122", "&Graph background:" },
            { "130", "&Selection border:" },
            { "131", "G&rid lines:" },
            { "124", "Show" },
            { "125", "Property" },
            { "126", "Color" },
            { "127", "Scale" },
            { "129", "Use a&ntialiasing to smooth graph" },
            { "132", "Auto" },

    };

}

// EOF
