package welredex.ml.design.mapping;

import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * Pairs remote items with consolidated items in repeated greedy passes, for both tables and
 * columns. Every pair gets a score in a matrix, and INVALID marks pairs that can never match. Each
 * pass walks the candidates in ranked order. It accepts those that are neither tied nor doubtful,
 * and the next pass re-ranks whatever is left.
 */
public class BestGuessMappingGenerator extends TableMappingGenerator {
    /**
     * Sentinel for a rejected pair. Real scores are ratios between 0 and 1, so a test of < INVALID
     * separates the two.
     */
    private static final float INVALID = Float.MAX_VALUE;

    private static final Logger logger = PackageLogger.logger;
    /**
     * These three constants are used only by confident(). A pair scoring 0.6 or more is always
     * accepted. Below that, at most (0.6 - 0.4)^2 / (0.6 - score)^2 candidates are allowed, so a
     * score of 0.5 allows up to 4.
     */
    private static final float MATCH_ALWAYS = 0.4f;
    private static final float MATCH_NEVER = 0.6f;
    private static final float MATCH_FALLOFF = 2f;
    /**
     * Bytes of heap that must stay obtainable while candidates are built. Below this, one GC is
     * tried and then mapping fails.
     */
    private static final int MEMORY_THRESHOLD = 20000000;

    /**
     * Returns the length of the longest common substring between the two
     * input strings.
     *
     * @param str1 The first input string to process.
     * @param str2 The second input string to process.
     * @return The length of the longest shared substring.
     */
    private static int longest_common_substring(String str1, String str2) {
        int max_len = 0;
        // Cell j holds the length of the common run ending at str1[i-1] and str2[j-1]. Only two
        // rows are kept, so memory is O(str2.length()). For example, "cust_id" and "customer_id"
        // share "cust", which gives 4.
        int[] curr_stats = new int[str2.length() + 1];
        // Index 0 of both rows is never written and stays 0, which seeds runs that start at the
        // first character of str2.
        int[] prev_stats = new int[str2.length() + 1];
        int[] temp = null;

        for (int i = 1; i <= str1.length(); i++) {
            for (int j = 1; j <= str2.length(); j++) {
                if (str1.charAt(i-1) == str2.charAt(j-1)) {
                    curr_stats[j] = prev_stats[j-1] + 1;
                    max_len = Math.max(max_len, curr_stats[j]);
                } else {
                    curr_stats[j] = 0;
                }
            }
            // Rows are swapped rather than reallocated. The stale values left in the new current
            // row are harmless because every j from 1 up is overwritten on the next i.
            temp = prev_stats;
            prev_stats = curr_stats;
            curr_stats = temp;
        }
        return max_len;
    }

    /**
     * Returns accepted pairs first, in acceptance order. If includeUnmapped is set, the remaining
     * remote columns follow in input order, with no consolidated column and enabled only for
     * primary keys. Running short of heap surfaces as TableMappingFailedException.
     */
    @Override
    public ColumnMapping[] generateColumnMappings(
            List<DColumn> remoteColumns, DTable remoteTable,
            DTable consolidatedTable, boolean includeUnmapped)
    throws TableMappingFailedException {
        try {
            int rCount = remoteColumns.size();
            List<ColumnMapping> matches = new ArrayList<>(rCount);
            boolean rMatches[] = new boolean[rCount];
            boolean cMatches[] = null;

            // If we have no consolidated table then just return each remote
            // column as an 'unmapped' column mapping, if requested.
            if (null == consolidatedTable) {
                if (includeUnmapped) {
                    for (int rIndex = 0; rIndex < rCount; rIndex++) {
                        if (!rMatches[rIndex] && matches.size() <= rCount) {
                            DColumn rColumn = remoteColumns.get(rIndex);

                            ColumnMapping mapping = new ColumnMapping();
                            mapping.setRemoteColumn(rColumn);
                            mapping.setEnabled(rColumn.isPrimaryKey());

                            matches.add(mapping);
                        }
                    }

                    return matches.toArray(new ColumnMapping[matches.size()]);
                } else {
                    return new ColumnMapping[0];
                }
            }

            Runtime rt = Runtime.getRuntime();
            boolean emergencyGCDone = false;

            // Score each pair of columns
            List<DColumn> cColumns = consolidatedTable.getColumnsAsList();
            int cCount = cColumns.size();
            // matrix[r][c] holds the pair score or INVALID. rScores and cScores are running sums
            // of the valid scores in each row and column, and they are the divisors of the
            // relative ranking.
            float[][] matrix = new float[rCount][cCount];
            float[] rScores = new float[rCount];
            float[] cScores = new float[cCount];
            List<MappingCandidate<ColumnMapping>> candidates =
                new LinkedList<>();
            cMatches = new boolean[cCount];
            for (int rIndex = 0; rIndex < rCount; rIndex++) {
                for (int cIndex = 0; cIndex < cCount; cIndex++) {
                    DColumn rColumn = remoteColumns.get(rIndex);
                    DColumn cColumn = cColumns.get(cIndex);
                    matrix[rIndex][cIndex] = score(rColumn, cColumn);
                    if (matrix[rIndex][cIndex] < INVALID) {
                        rScores[rIndex] += matrix[rIndex][cIndex];
                        cScores[cIndex] += matrix[rIndex][cIndex];

                        ColumnMapping mapping = new ColumnMapping();
                        mapping.setConsolidatedColumn(cColumn);
                        mapping.setRemoteColumn(rColumn);
                        candidates.add(new MappingCandidate<>(
                        rIndex, cIndex, mapping));

                        // maxMemory - totalMemory + freeMemory is the heap still obtainable. Only
                        // one GC is tried per call because emergencyGCDone is never reset, so any
                        // later shortfall throws at once.
                        while ((rt.maxMemory() - rt.totalMemory()
                        + rt.freeMemory()) < MEMORY_THRESHOLD) {
                            if (emergencyGCDone) {
                                throw new TableMappingFailedException();
                            } else {
                                emergencyGCDone = true;
                                System.gc();
                            }
                        }
                    }
                }
            }

            // Pick out the most popular candidates for mappings.
            boolean mappingsAdded = true;
            // Passes repeat until one accepts nothing. Each acceptance changes the totals, so
            // ranks and ties must be recomputed every pass. The loop ends because each acceptance
            // removes a row and a column.
            while (mappingsAdded) {
                mappingsAdded = false;
                sort(matrix, rScores, cScores, candidates);
                Iterator<MappingCandidate<ColumnMapping>> mapIter
                = candidates.iterator();
                int rCandidate = -1;
                int cCandidate = -1;
                // Tie and low-confidence marks last for this pass only. A later pass may lift them
                // once rivals have been taken.
                boolean rUsed[] = new boolean[rCount];
                boolean cUsed[] = new boolean[cCount];
                while (mapIter.hasNext()) {
                    MappingCandidate<ColumnMapping> best = mapIter.next();
                    rCandidate = best._remotePosition;
                    cCandidate = best._consolidatedPosition;
                    if (skipMappingCandidate(rCount, cCount, matrix,
                    rScores, cScores, rMatches, cMatches, mapIter,
                    rUsed, cUsed, rCandidate, cCandidate)) {
                        continue;
                    }

                    // addMapping removes best through mapIter, so it must follow next() with no
                    // other removal in between. skipMappingCandidate removes only when it returns
                    // true, and this call is then skipped.
                    addMapping(rCount, cCount, matrix, rScores,
                    cScores, rMatches, cMatches, mapIter, matches, best,
                    rCandidate, cCandidate);
                    mappingsAdded = true;
                }
            }
            // Dropping the work arrays lets them be collected before the result array is built.
            candidates = null;
            matrix = null;
            rScores = null;
            cScores = null;
            cMatches = null;

            // Include any unmapped remote columns, if requested.
            if (includeUnmapped && matches.size() <= rCount) {
                for (int rIndex = 0; rIndex < rCount
                && matches.size() <= rCount; rIndex++) {
                    if (!rMatches[rIndex]) {
                        DColumn rColumn = remoteColumns.get(rIndex);

                        ColumnMapping mapping = new ColumnMapping();
                        mapping.setRemoteColumn(rColumn);
                        mapping.setEnabled(rColumn.isPrimaryKey());

                        matches.add(mapping);
                    }
                }
            }

            rMatches = null;
            return matches.toArray(new ColumnMapping[matches.size()]);
        } catch (OutOfMemoryError e) {
            throw new TableMappingFailedException(e);
        }
    }

    /**
     * Tables are matched first, and then columns are generated for every resulting table mapping,
     * including unmapped remote tables. A failure in any column phase aborts the whole call.
     */
    @Override
    public TableMapping[] generateTableMappings(List<DTable> remoteTables,
    DSchema remoteSchema, DSchema consolidatedSchema, boolean includeUnmapped)
    throws TableMappingFailedException {
        try {
            List<DTable> consolidatedTables
            = consolidatedSchema.getTablesAsList();
            Runtime rt = Runtime.getRuntime();
            boolean emergencyGCDone = false;

            logger.log(Priority.DEBUG, "Remote: " + remoteTables.size());
            logger.log(Priority.DEBUG, "Consolidated: "
            + consolidatedTables.size());

            // Score each pair of tables
            long pass1 = System.currentTimeMillis();
            int rCount = remoteTables.size();
            int cCount = consolidatedTables.size();
            float[][] matrix = new float[rCount][cCount];
            float[] rScores = new float[rCount];
            float[] cScores = new float[cCount];
            boolean rMatches[] = new boolean[rCount];
            boolean cMatches[] = new boolean[cCount];
            List<TableMapping> matches = new ArrayList<>(rCount);
            List<MappingCandidate<TableMapping>> candidates =
                new LinkedList<>();

            for (int rIndex = 0; rIndex < rCount; rIndex++) {
                for (int cIndex = 0; cIndex < cCount; cIndex++) {
                    DTable rTable = remoteTables.get(rIndex);
                    DTable cTable = consolidatedTables.get(cIndex);
                    matrix[rIndex][cIndex] = score(rTable, cTable);
                    if (matrix[rIndex][cIndex] < INVALID) {
                        rScores[rIndex] += matrix[rIndex][cIndex];
                        cScores[cIndex] += matrix[rIndex][cIndex];
                        candidates.add(new MappingCandidate<>(
                        rIndex, cIndex, new TableMapping(rTable, cTable, null)));

                        while ((rt.maxMemory() - rt.totalMemory()
                        + rt.freeMemory()) < MEMORY_THRESHOLD) {
                            if (emergencyGCDone) {
                                throw new TableMappingFailedException();
                            } else {
                                emergencyGCDone = true;
                                System.gc();
                            }
                        }
                    }
                }
            }

            long pass2 = System.currentTimeMillis();
            logger.log(Priority.DEBUG, "Pass #1: " + (pass2 - pass1));
            logger.log(Priority.DEBUG, "Free Memory: " + rt.freeMemory()
            + "/" + rt.totalMemory() + "(" + rt.maxMemory() + ")");
            // The subset counts only pairs not rejected outright by score().
            logger.log(Priority.DEBUG, "Subset: " + candidates.size());

            // Pick out the most popular candidates for mappings.
            int passes = 0;
            boolean mappingsAdded = true;
            while (mappingsAdded) {
                passes++;
                mappingsAdded = false;
                sort(matrix, rScores, cScores, candidates);
                Iterator<MappingCandidate<TableMapping>> mapIter
                = candidates.iterator();
                int rCandidate = -1;
                int cCandidate = -1;
                boolean rUsed[] = new boolean[rCount];
                boolean cUsed[] = new boolean[cCount];
                while (mapIter.hasNext()) {
                    MappingCandidate<TableMapping> best = mapIter.next();
                    rCandidate = best._remotePosition;
                    cCandidate = best._consolidatedPosition;
                    if (skipMappingCandidate(rCount, cCount, matrix,
                    rScores, cScores, rMatches, cMatches, mapIter,
                    rUsed, cUsed, rCandidate, cCandidate)) {
                        continue;
                    }

                    addMapping(rCount, cCount, matrix, rScores,
                    cScores, rMatches, cMatches, mapIter, matches, best,
                    rCandidate, cCandidate);
                    mappingsAdded = true;
                }
            }
            // Released before the column phase, which allocates its own matrix and candidates for
            // each table.
            candidates = null;
            matrix = null;
            rScores = null;
            cScores = null;
            cMatches = null;

            // Include any unmapped remote tables, if requested.
            if (includeUnmapped && matches.size() <= rCount) {
                for (int rIndex = 0; rIndex < rCount
                && matches.size() <= rCount; rIndex++) {
                    if (!rMatches[rIndex]) {
                        DTable rTable = remoteTables.get(rIndex);
                        matches.add(new TableMapping(rTable, null, null));
                    }
                }
            }
            rMatches = null;

            for (TableMapping tMapping : matches) {
                DTable remoteTable = remoteSchema.findTable(
                tMapping.getRemoteTable());
                DTableReference consolidatedRef = tMapping.getConsolidatedTable();
                // Unmapped tables carry no consolidated reference. Passing null makes the column
                // phase return only unmapped remote columns, or none at all.
                DTable consolidatedTable = (consolidatedRef == null
                ? null : consolidatedSchema.findTable(consolidatedRef));
                // Each call gets its own one-time GC allowance for its memory guard.
                ColumnMapping[] columns
                = generateColumnMappings(remoteTable.getColumnsAsList(),
                remoteTable, consolidatedTable, includeUnmapped);
                for (ColumnMapping cMapping : columns) {
                    tMapping.addMapping(cMapping);
                }
            }

            long pass3 = System.currentTimeMillis();
            logger.log(Priority.DEBUG, "Passes: " + passes);
            logger.log(Priority.DEBUG, "Part #2: " + (pass3 - pass2));

            return matches.toArray(new TableMapping[matches.size()]);
        } catch (OutOfMemoryError e) {
            throw new TableMappingFailedException(e);
        }
    }

    /**
     * Adds the supplied mapping candidate to the list of mappings.
     *
     * @param <T> The type of the mappings being generated.
     * @param rCount The number of remote items being considered.
     * @param cCount The number of consolidated items being considered.
     * @param matrix The already-computed confidence scores.
     * @param rScores The sum of all non-rejected scores for the remote items.
     * @param cScores The sum of all non-rejected scores for the consolidated
     * items.
     * @param rMatches The set of remote indexes that are already used.
     * @param cMatches The set of consolidated indexes that are already used.
     * @param mapIter The iterator over the candidates set.
     * @param matches The set of accepted mappings.
     * @param best The current candidate to consider.
     * @param rCandidate The index of the remote item to consider.
     * @param cCandidate The index of the consolidated item to consider.
     */
    private <T> void addMapping(int rCount, int cCount, float[][] matrix,
    float[] rScores, float[] cScores, boolean[] rMatches, boolean[] cMatches,
    Iterator<MappingCandidate<T>> mapIter, List<T> matches,
    MappingCandidate<T> best, int rCandidate, int cCandidate) {
        // The chosen row and column are invalidated and their scores taken out of the totals, so
        // the remaining candidates are ranked only against what is still free.
        rMatches[rCandidate] = true;
        cMatches[cCandidate] = true;
        matches.add(best._candidate);

        for (int cIndex = 0; cIndex < cCount; cIndex++) {
            if (matrix[rCandidate][cIndex] < INVALID) {
                cScores[cIndex] -= matrix[rCandidate][cIndex];
                rScores[rCandidate] -= matrix[rCandidate][cIndex];
                matrix[rCandidate][cIndex] = INVALID;
            }
        }

        // The row loop has already set matrix[rCandidate][cCandidate] to INVALID, so this loop
        // does not subtract that pair a second time.
        for (int rIndex = 0; rIndex < rCount; rIndex++) {
            if (matrix[rIndex][cCandidate] < INVALID) {
                rScores[rIndex] -= matrix[rIndex][cCandidate];
                cScores[cCandidate] -= matrix[rIndex][cCandidate];
                matrix[rIndex][cCandidate] = INVALID;
            }
        }

        // Other candidates in this row or column stay in the list with INVALID scores until
        // skipMappingCandidate reaches and removes them.
        mapIter.remove();
    }

    /**
     * Returns the score of the remote/consolidated pair relative to the
     * total score of the consolidated item.
     *
     * @param matrix The already-computed scores.
     * @param cScores The TOTAL scores for the consolidated item.
     * @param rScore The position of the remote item.
     * @param cScore The position of the consolidated item.
     * @return The relative score for the current candidate pair.
     */
    private float calcCScore(float[][] matrix, float[] cScores,
    int rScore, int cScore) {
        // This is the pair's share of the consolidated item's remaining total, e.g. 0.3 out of a
        // total of 0.6 gives 0.5. A zero pair scores 0 before the total is checked, and a nonzero
        // pair over a zero total gives positive infinity.
        if (matrix[rScore][cScore] == 0f) {
            return 0f;
        } else if (cScores[cScore] == 0f) {
            return Float.POSITIVE_INFINITY;
        }
        return matrix[rScore][cScore] / cScores[cScore];
    }

    /**
     * Returns the score of the remote/consolidated pair relative to the
     * total score of the remote item.
     *
     * @param matrix The already-computed scores.
     * @param rScores The TOTAL scores for the remote item.
     * @param rScore The position of the remote item.
     * @param cScore The position of the consolidated item.
     * @return The relative score for the current candidate pair.
     */
    private float calcRScore(float[][] matrix, float[] rScores,
    int rScore, int cScore) {
        // This is the same ratio taken against the remote item's remaining total, and it is the
        // primary sort key.
        if (matrix[rScore][cScore] == 0f) {
            return 0f;
        } else if (rScores[rScore] == 0f) {
            return Float.POSITIVE_INFINITY;
        }
        return matrix[rScore][cScore] / rScores[rScore];
    }

    /**
     * Returns whether or not two items are a confident match from the
     * supplied information.
     *
     * @param rElements The number of remote elements in confusion.
     * @param cElements The number of consolidated elements in confusion.
     * @param score The current score for the candidate.
     * @return True if this can be considered a confident match.
     */
    private boolean confident(int rElements, int cElements, float score) {
        // A lone candidate on both sides is accepted whatever its score. cElements is used only in
        // this test, and the limit below applies to rElements.
        if (rElements == 1 && cElements == 1) {
            return true;
        }

        // For example, score 0.5 gives a factor of 0.1 and a limit of 0.04 / 0.01 = 4. Score 0.2
        // gives 0.04 / 0.16 = 0.25, which no count reaches because the candidate itself is always
        // counted.
        float unionFactor = (1f - score) - MATCH_ALWAYS;
        // At a score of 0.6 or above the factor is not positive, and the pair is accepted.
        if (unionFactor <= 0) {
            return true;
        }

        return rElements <= (float) (
            Math.pow(MATCH_NEVER - MATCH_ALWAYS, MATCH_FALLOFF)
            / Math.pow(unionFactor, MATCH_FALLOFF));
    }

    /**
     * Calculates a confidence vector for the two supplied columns, based on
     * the primary key flag, data type compatibility and name similarity.
     *
     * @param rColumn The remote column to consider.
     * @param cColumn The consolidated column to consider.
     * @return The confidence vector for the two columns.
     */
    private float score(DColumn rColumn, DColumn cColumn) {
        // Primary-key columns pair only with primary-key columns.
        if (rColumn.isPrimaryKey() != cColumn.isPrimaryKey()) {
            return INVALID;
        }

        try {
            JDBCType r = rColumn.getType().getType();
            JDBCType c = cColumn.getType().getType();
            // The two types must share at least one category, and any single shared category is
            // enough.
            if ((!(r.isBinary() && c.isBinary()))
            && (!(r.isInteger() && c.isInteger()))
            && (!(r.isFixedPoint() && c.isFixedPoint()))
            && (!(r.isFloatingPoint() && c.isFloatingPoint()))
            && (!(r.isLong() && c.isLong()))
            && (!(r.isOther() && c.isOther()))
            && (!(r.isPeriod() && c.isPeriod()))
            && (!(r.isString() && c.isString()))) {
                // Incompatible types => not possible.
                return INVALID;
            }
        } catch (Throwable t) {
            // Something went wrong attempting to figure out the column types
            // => not possible.
            return INVALID;
        }

        // The score is the common run divided by the longer name, ignoring case. For example,
        // "cust_id" against "customer_id" gives 4 / 11, about 0.36.
        String rLower = rColumn.getName().toLowerCase();
        String cLower = cColumn.getName().toLowerCase();

        return (float)longest_common_substring(rLower, cLower)
        / Math.max(rLower.length(), cLower.length());
    }

    /**
     * Calculates a confidence vector for the two supplied tables, based on
     * primary key and column counts and the similarity of table and owner
     * names.
     *
     * @param rTable The remote table to consider.
     * @param cTable The consolidated table to consider.
     * @return The confidence vector for the two tables.
     */
    private float score(DTable rTable, DTable cTable) {
        // A remote table maps only to a consolidated table with at least as many key columns and
        // at least as many columns.
        if (rTable.getPrimaryKeyColumns().length
        > cTable.getPrimaryKeyColumns().length) {
            return INVALID;
        }
        if (rTable.getColumnCount() > cTable.getColumnCount()) {
            return INVALID;
        }

        String rLower = rTable.getTableName().toLowerCase();
        String cLower = cTable.getTableName().toLowerCase();
        // A null owner is compared as an empty string.
        String rAuthor = (null == rTable.getOwnerName()
        ? "" : rTable.getOwnerName().toLowerCase());
        String cAuthor = (null == cTable.getOwnerName()
        ? "" : cTable.getOwnerName().toLowerCase());

        // Table and owner names are scored together. For example, "orders" owned by "dba" against
        // "order" owned by "dba" gives (5 + 3) / max(9, 8), about 0.89.
        return (float)(longest_common_substring(rLower, cLower)
        + longest_common_substring(rAuthor, cAuthor))
        / Math.max(rLower.length() +rAuthor.length(),
        cLower.length() + cAuthor.length());
    }

    /**
     * Decides whether the supplied candidate should be skipped in the
     * current pass, removing it from the candidates if either side is
     * already matched.
     *
     * @param <T> The type of the mappings being generated.
     * @param rCount The number of remote items being considered.
     * @param cCount The number of consolidated items being considered.
     * @param matrix The confidence matrix.
     * @param rScores The sum of the TOTAL scores for each of the remote items.
     * @param cScores The sum of the TOTAL scores for each of the
     * consolidated items.
     * @param rMatches The remote items already picked.
     * @param cMatches The consolidated items already picked.
     * @param mapIter The iterator of candidates.
     * @param rSkip The set of remote items to skip in the current pass.
     * @param cSkip The set of consolidated items to skip in the
     * current pass.
     * @param rCandidate The remote item under consideration.
     * @param cCandidate The consolidated item under consideration.
     * @return True if the mapping candidate should be skipped.
     */
    private <T> boolean skipMappingCandidate(int rCount, int cCount,
    float[][] matrix, float[] rScores, float[] cScores,
    boolean[] rMatches, boolean[] cMatches,
    Iterator<MappingCandidate<T>> mapIter, boolean[] rSkip, boolean[] cSkip,
    int rCandidate, int cCandidate) {
        // If either the r or c has picked this already, remove the
        // candidate from the list and proceed to the next
        // group...
        if (rMatches[rCandidate] || cMatches[cCandidate]) {
            mapIter.remove();
            return true;
        }

        // If either the r or c has already been culled because a
        // better candidate exists, quickly skip over this element.
        if (rSkip[rCandidate] || cSkip[cCandidate]) {
            return true;
        }

        // Count the unmatched candidates for the *same* r item and check
        // whether the best of them is tied with another; a tie marks the
        // r item to be skipped in this pass.
        float rHighest = -1f;
        float cMinimum = -1f;
        int rPairings = 0;
        int rTotalCandidates = 0;
        for (int cIndex = 0; cIndex < cCount; cIndex++) {

            if (!cMatches[cIndex] && matrix[rCandidate][cIndex] < INVALID) {
                float r = calcRScore(matrix, rScores, rCandidate, cIndex);
                float c = calcCScore(matrix, cScores, rCandidate, cIndex);

                rTotalCandidates++;

                // The best pair has the highest r score, with ties broken by the higher c score.
                // cMinimum holds the highest c score among pairs tied on the best r score, so only
                // an exact tie on both ratios adds to rPairings.
                if (rHighest < r) {
                    rHighest = r;
                    cMinimum = c;
                    rPairings = 1;
                } else if (rHighest == r && cMinimum < c) {
                    cMinimum = c;
                    rPairings = 1;
                } else if (rHighest == r && cMinimum == c) {
                    rPairings++;
                }
            }
        }
        if (rPairings > 1) {
            rSkip[rCandidate] = true;
        }

        // Count the unmatched candidates for the *same* c item and check
        // whether the best of them is tied with another; a tie marks the
        // c item to be skipped in this pass.
        rHighest = -1f;
        cMinimum = -1f;
        int cPairings = 0;
        int cTotalCandidates = 0;
        for (int rIndex = 0; rIndex < rCount; rIndex++) {
            if (!rMatches[rIndex] && matrix[rIndex][cCandidate] < INVALID) {
                float r = calcRScore(matrix, rScores, rIndex, cCandidate);
                float c = calcCScore(matrix, cScores, rIndex, cCandidate);

                cTotalCandidates++;

                if (rHighest < r) {
                    rHighest = r;
                    cMinimum = c;
                    cPairings = 1;
                } else if (rHighest == r && cMinimum < c) {
                    cMinimum = c;
                    cPairings = 1;
                } else if (rHighest == r && cMinimum == c) {
                    cPairings++;
                }
            }
        }
        if (cPairings > 1) {
            cSkip[cCandidate] = true;
        }

        // If either side had a tie, then it shouldn't be tested in the
        // current batch.
        if (rSkip[rCandidate] || cSkip[cCandidate]) {
            return true;
        }

        // Confidence is judged on the raw pair score, not the ratios. A doubtful pair blocks only
        // its remote item for this pass.
        if (!confident(rTotalCandidates, cTotalCandidates,
        matrix[rCandidate][cCandidate])) {
            rSkip[rCandidate] = true;
            return true;
        }

        return false;
    }

    /**
     * Sorts the supplied list of possible mappings so that the most likely
     * matches come first: by descending r score, then by descending c score.
     * The scores are based on the *CURRENT* sum of TOTAL possible scores for
     * each item, so the list has to be re-sorted each time a pass is
     * performed.
     *
     * @param scores The already-computed scores.
     * @param rScores The TOTAL scores for each of the remote items.
     * @param cScores The TOTAL scores for each of the consolidated items.
     * @param candidates The set of possible candidate pairs.
     */
    private <T> void sort(final float[][] scores, final float[] rScores,
    final float[] cScores, List<MappingCandidate<T>> candidates) {
        // The ratios are recomputed on every comparison from the current totals, so the totals
        // must not change during the sort. Collections.sort is stable, so candidates equal on both
        // ratios keep their previous order.
        Collections.sort(candidates, new Comparator<MappingCandidate<T>>() {
            @Override
            public int compare(MappingCandidate<T> a, MappingCandidate<T> b) {
                float ar = calcRScore(scores, rScores, a._remotePosition,
                a._consolidatedPosition);
                float br = calcRScore(scores, rScores, b._remotePosition,
                b._consolidatedPosition);

                if (ar > br) {
                    return -1;
                } else if (ar < br) {
                    return 1;
                }

                float ac = calcCScore(scores, cScores, a._remotePosition,
                a._consolidatedPosition);
                float bc = calcCScore(scores, cScores, b._remotePosition,
                b._consolidatedPosition);

                if (ac > bc) {
                    return -1;
                } else if (ac < bc) {
                    return 1;
                }

                return 0;
            }
        });
    }

    /**
     * An individual candidate entry for the potential mapping.
     *
     * @param <E> The type of the candidate being stored.
     */
    private class MappingCandidate<E> {
        protected final E _candidate;
        protected final int _consolidatedPosition;
        protected final int _remotePosition;

        private MappingCandidate(int rPosition, int cPosition,
                                E candidate) {
            this._remotePosition = rPosition;
            this._consolidatedPosition = cPosition;
            this._candidate = candidate;
        }
    }
}
