/*
 * Shows a modal properties dialog for an existing article with two tabs: a general tab that only
 * displays the article and publication names, and a tab for editing the article's WHERE clause.
 * The constructor opens a modification on the article with beginModify, and the dialog closes it
 * in one of two ways: deploy commits it with doModify, and cancel discards it with cancelModify.
 * The WHERE tab's own deploy stores the edited text on the article through setWhereClause. Both
 * inner pages read the outer fields _articleBO and _article, which stay set until releaseResources
 * clears them.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Article;

import java.awt.Window;
import java.sql.SQLException;
import java.util.regex.Matcher;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class implements the functionality for the Article Properties dialog.
 */
class ArticleProperties extends SQLAnyBasePropertiesDialogController
{
    /**
     * Builds the dialog support, installs this controller, then sets the title and window options
     * and renders. If building the controller throws, the error is reported against the article's
     * database and false is returned without rendering; otherwise the result of render is
     * returned.
     */
    static boolean showDialog(Window parent, ArticleBO articleBO)
    {
        SCDialogSupport ds = Support.createDialogSupport(parent);

        try {
            ds.setDialogController(new ArticleProperties(ds, articleBO));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(
                parent, e, articleBO.getArticle().getDatabase());
            return false;
        }

        // The title template gets the article's display name as its only argument.
        ds.setTitle(MessageText.format(Support.getString("ARTICLE_PROP_WINT"),
                                       new Object[] { articleBO.getDisplayName() }));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);

        return ds.render();
    }

    /**
     * Fills both page slots and then starts the modify session; if beginModify throws, showDialog
     * reports the error and the dialog is never shown.
     */
    ArticleProperties(SCDialogSupport ds, ArticleBO articleBO) throws SQLAnyException
    {
        // The array length of 2 matches the two page slots filled below.
        super(ds, new SCPageController[2]);

        _articleBO = articleBO;
        _article = articleBO.getArticle();

        _pageControllers[0] = new ArticlePropGeneralPage(ds, new ArticlePropGeneralPageGO());
        _pageControllers[1] = new ArticlePropWherePage(ds, new ArticlePropWherePageGO());

        _article.beginModify();
    }

    /**
     * Commits the pending changes. On SQLException it shows the error and returns false;
     * clearModified runs only when doModify completed without throwing.
     */
    public boolean deploy()
    {
        try {
            // The business object is redisplayed only when doModify reports true.
            if (_article.doModify())
                _articleBO.redisplay();

            clearModified();
        } catch (SQLException e) {
            Support.showSQLException(
                    getJDialog(), e, Support.getString("ARTICLE_ERRM_MODIFY_FAILED")
            );

            return false;
        }

        return true;
    }

    /**
     * Discards the changes opened by beginModify and always returns true.
     */
    public boolean cancel()
    {
        _article.cancelModify();
        return true;
    }
    
    public void releaseResources()
    {
        _articleBO = null;
        _article = null;

        super.releaseResources();
    }

    private ArticleBO _articleBO;
    private Article _article;

    /**
     * General tab: it fills two labels once in _init and has no editable controls or deploy of its
     * own.
     */
    class ArticlePropGeneralPage extends SQLAnyBasePropertiesPageController
    {
        ArticlePropGeneralPage(SCDialogSupport ds, ArticlePropGeneralPageGO go)
        {
            super(ds, go, Support.getString("TABP_GENERAL"));

            _go = go;

            _init();
        }

        private void _init()
        {
              _go.articleNameLabel.setText(_articleBO.getDisplayName());
              _go.publicationLabel.setText(
                _articleBO.getPublicationBO().getDisplayName()
              );
        }

        public void showHelp(boolean forceOpen) {
            Support.showHelpIndex("HELP_UL_ARTICLE_PROP_GENERAL", _dialogSupport, forceOpen);
        }

        public void releaseResources()
        {
            _go = null;
            super.releaseResources();
        }

        private ArticlePropGeneralPageGO _go;
    } 

    /**
     * WHERE tab: it loads the current clause into an editor and marks the page modified on any
     * document change.
     */
    class ArticlePropWherePage extends SQLAnyBasePropertiesPageController implements DocumentListener
    {
        ArticlePropWherePage(SCDialogSupport ds, ArticlePropWherePageGO go)
        {
            super(ds, go, Support.getString("TABP_WHERE_CLAUSE"));

            _go = go;

            _init();
        }

        private void _init()
        {
            // The text is set before the listener is attached, so loading the current clause does
            // not mark the page as modified.
            _go.whereClauseEditor.setText(_article.getWhereClause());
            _go.whereClauseEditor.getDocument().addDocumentListener(this);
        }

        /**
         * Trims the text, and if REGEX_WHERE finds a match anywhere in it, keeps only what follows
         * the end of the first match. With no match, the trimmed text is stored whole. For
         * example, if the first match ends at index 6 of a 12-character string, the last 6
         * characters are stored. These are not trimmed again.
         */
        public boolean deploy()
        {
            String whereClause = _go.whereClauseEditor.getText().trim();
            Matcher matcher = ULPublicationEditor.REGEX_WHERE.matcher(whereClause);

            if(matcher.find())
                whereClause = whereClause.substring(matcher.end());

            _article.setWhereClause(whereClause);

            return true;    
        }

        public void showHelp(boolean forceOpen) {
            Support.showHelpIndex("HELP_UL_ARTICLE_PROP_WHERE", _dialogSupport, forceOpen);
        }

        /**
         * The listener is removed before the editor is destroyed, and then the page's reference to
         * the graphics object is dropped.
         */
        public void releaseResources()
        {
            _go.whereClauseEditor.getDocument().removeDocumentListener(this);
            _go.whereClauseEditor.destroy();
            _go = null;
            super.releaseResources();
        }

        /**
         * All three kinds of document change set the modified flag.
         */
        public void changedUpdate(DocumentEvent e){setModified(true);}
        public void insertUpdate(DocumentEvent e){setModified(true);}
        public void removeUpdate(DocumentEvent e){setModified(true);}

        private ArticlePropWherePageGO _go;
    }
}
