/*
 * Runs a two-step modal wizard that adds a new article to a publication. The constructor builds an
 * in-memory Article for the publication's database. The table page lists the database's non-system
 * tables and enables the proceed buttons only while a row is selected; in verify it refuses a
 * table that is already an item of the publication, and otherwise stores the table name on the
 * article. The WHERE page stores a cleaned WHERE clause on the article. The dialog-level deploy
 * calls create on the article and then adds a new ArticleBO to the publication; on SQLException it
 * shows the error and returns false.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Article;
import welredex.ultralite.Database;
import welredex.ultralite.Publication;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.regex.Matcher;

import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class implements the Article Wizard dialog.
 */
class ArticleWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Both wizard pages use this icon.
     */
    private static final Icon WIZARD_ICON =
        SQLAnyImageLoader.getImageIcon("articlewiz", 1005);

    /**
     * Renders the wizard with the help button turned off. If building the controller throws, the
     * error is reported against the publication's database and false is returned without
     * rendering.
     */
    static boolean showDialog(Window parent, PublicationBO publicationBO)
    {
        SCDialogSupport ds = Support.createDialogSupport(parent);

        try {
            ds.setDialogController(new ArticleWizard(ds, publicationBO));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(parent, e,
                                        publicationBO.getPublication().getDatabase());
            return false;
        }

        ds.setTitle(Support.getString(("ARTICLE_WIZ_WINT")));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);

        return ds.render();
    }

    /**
     * Reaches the database through the publication's set and database business objects, then
     * builds the article that both pages fill in.
     */
    ArticleWizard(SCDialogSupport ds, PublicationBO publicationBO) throws SQLAnyException
    {
        super(ds, new SCPageController[2]);

        _publicationBO = publicationBO;
        _databaseBO = publicationBO.getPublicationSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _publication = publicationBO.getPublication();
        // Only an in-memory object here; deploy is where create is called on it.
        _article = new Article(_database, _publication);

        _pageControllers[0] = new ArticleWizTablePage(ds);
        _pageControllers[1] = new ArticleWizWherePage(ds);
    }

    /**
     * The ArticleBO is built and added to the publication only after create returns without
     * throwing.
     */
    public boolean deploy()
    {
        try {
            _article.create();

            ArticleBO articleBO = new ArticleBO(_publicationBO, _article);
            _publicationBO.addItem(articleBO, true, true);
        } catch (SQLException e) {
            Support.showSQLException(
                    getJDialog(), e, Support.getString("ARTICLE_ERRM_CREATE_FAILED")
            );

            return false;
        }

        return true;
    }

    public void releaseResources()
    {
        _publicationBO = null;
        _databaseBO = null;
        _database = null;
        _publication = null;
        _article = null;

        super.releaseResources();
    }

    private PublicationBO _publicationBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    private Publication _publication;
    private Article _article;

    class ArticleWizTablePage extends SQLAnyBaseWizardPageController implements ListSelectionListener
    {
        ArticleWizTablePage(SCDialogSupport ds) throws SQLAnyException
        {
            super(
                ds, WIZARD_ICON, Support.getString("ARTICLE_WIZ_TITLE_TABLE"),
                Support.getString("ARTICLE_WIZ_DESCR_TABLE"), 16777312
            );

            SybMultiLineLabel introTextMultiLineLabel =
                new SybMultiLineLabel(Support.getString("ARTICLE_WIZ_SENT_INTRO"));

            // Of the three components, only the table's scroll pane is given BOTH fill and nonzero
            // weights in both directions, so it takes up the extra space when the dialog is
            // resized.
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                     GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0
            );

            tableTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP")
                )
            });
            // Single selection means verify reads exactly one row.
            tableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableTable.getScrollPane().setPreferredSize(new Dimension(400, 100));

            SybLabel tableTextLabel = new SybLabel(Support.getString("ARTICLE_WIZ_QUEM_TABLE"));
            tableTextLabel.setLabelFor(tableTable);

            _panel.add(tableTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );

            _panel.add(
               tableTable.getScrollPane(), 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
               GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0
            );

            _init();
        }

        /**
         * Adds one row per table from the table set, skipping system tables. Each row carries the
         * TableBO as user data along with its image and name. The selection listener is attached
         * only after all rows are loaded.
         */
        private void _init() throws SQLAnyException
        {
            Iterator tableBOs =
                _databaseBO.getTableSetBO().getItems(1);

            while(tableBOs.hasNext())
            {
                TableBO tableBO = (TableBO)tableBOs.next();
                Table table = tableBO.getTable();

                if(table.isSystemTable())
                    continue;

                tableTable.addRow(new Object[] {
                    new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO)}
                );
            }

            tableTable.addListSelectionListener(this);
        }

        /**
         * getSelectedRow returns -1 when nothing is selected, so proceeding is allowed only while
         * a row is chosen.
         */
        public void enableComponents()
        {
            setProceedButtonsEnabled(tableTable.getSelectedRow() != -1);
        }

        /**
         * Relies on a selected row, which enableComponents enforces by disabling the proceed
         * buttons otherwise. It looks up the publication's items by the table name. An existing
         * item, or a failed lookup, shows an error and returns false, keeping the user on this
         * page. Only a free name is stored on the article.
         */
        public boolean verify()
        {
            int row = tableTable.getSelectedRow();
            // Column 0 is the table's only column and holds the table name.
            String name = tableTable.getTextAt(row, 0);

            try {
                if(_publicationBO.getItem(name) != null)
                {
                    Support.showError(getJDialog(), Support.getString("ARTICLE_ERRM_ARTICLE_EXISTS"));
                    tableTable.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }

            _article.setTableName(name);

            return true;
        }
        
        public void releaseResources()
        {
            // Undoes the listener registration made at the end of _init.
            tableTable.removeListSelectionListener(this);  
            super.releaseResources();
        }

        /**
         * Any change of selection re-evaluates whether proceeding is allowed.
         */
        public void valueChanged(ListSelectionEvent e){enableComponents();}

        SQLAnyTable tableTable;
    }

    class ArticleWizWherePage extends SQLAnyBaseWizardPageController
    {

        /**
         * The whereClauseEditor field is initialized after the super call and before the rest of
         * this body, so it exists when the body lays it out.
         */
        ArticleWizWherePage( SCDialogSupport ds )
        {
            super(
                ds, WIZARD_ICON, Support.getString("ARTICLE_WIZ_TITLE_WHERE"),
                Support.getString("ARTICLE_WIZ_DESCR_WHERE"), 16777280
            );

            whereClauseEditor.getScrollPane().setPreferredSize(new Dimension(400, 100));

            SybLabel whereClauseTextLabel =
                new SybLabel(Support.getString("ARTICLE_WIZ_SNTM_WHERE_CLAUSE"));
            whereClauseTextLabel.setLabelFor(whereClauseEditor);

            _panel.add(whereClauseTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );

            _panel.add(
                whereClauseEditor.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0
            );

            SybLabel finishTextLabel =
                new SybLabel(Support.getString("ARTICLE_WIZ_SENT_FINISH"));

            _panel.add(finishTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0
            );
        }

        /**
         * Cleans the text the same way as the properties dialog's WHERE tab. It trims the text,
         * drops everything up to the end of the first REGEX_WHERE match if there is one, and
         * stores the remainder on the article.
         */
        public boolean deploy()
        {
            String whereClause = whereClauseEditor.getText().trim();
            Matcher matcher = ULPublicationEditor.REGEX_WHERE.matcher(whereClause);

            if(matcher.find())
                whereClause = whereClause.substring(matcher.end());

            _article.setWhereClause(whereClause);

            return true;
        }

        public void releaseResources()
        {
            // The editor is destroyed before base cleanup.
            whereClauseEditor.destroy();
            super.releaseResources();
        }

        SQLAnyEditor whereClauseEditor = new SQLAnyEditor();
    }

}
