/*
 * Builds and shows a property sheet of statistics for one SyncSession, with General, Upload,
 * Download and Sync pages. A static list holds the open sheets so that each session gets at most
 * one: showPropertySheet brings a matching sheet to the front or creates, registers and displays a
 * new one, and fini removes it again. display builds all pages first, then selects the first combo
 * entry on each statistics page, which goes through actionPerformed into the matching update
 * method. Table id 0 in those methods means session-wide connection statistics; any other id reads
 * that table's statistics.
 */
package welredex.ml.monitor;

import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Implements Stats so the ST_ statistic ids can be used unqualified, and listens to its own three
 * table combos.
 */
class SyncPropertySheet
  extends PropertySheet
  implements ISyncPropertyResources, Stats, ActionListener
{
  /**
   * Open sheets, one per session; null until the first sheet is shown and set back to null by fini
   * when the last one leaves, so every reader checks for null first.
   */
  static ArrayList<SyncPropertySheet> propSheetList = null;
  /**
   * Each statistic has a caption label (the _label field) and a value label whose text the update
   * methods rewrite on every combo selection.
   */
  SybLabel _upload_err_label;
  SybLabel _upload_err;
  SybLabel _upload_warn;
  SybLabel _upload_warn_label;
  SybLabel _inserted_label;
  SybLabel _inserted;
  SybLabel _deleted_label;
  SybLabel _deleted;
  SybLabel _updated_label;
  SybLabel _updated;
  SybLabel _conflicted_i_label;
  SybLabel _conflicted_i;
  SybLabel _conflicted_d_label;
  SybLabel _conflicted_d;
  SybLabel _conflicted_u_label;
  SybLabel _conflicted_u;
  SybLabel _ignored_i_label;
  SybLabel _ignored_i;
  SybLabel _ignored_d_label;
  SybLabel _ignored_d;
  SybLabel _ignored_u_label;
  SybLabel _ignored_u;
  SybLabel _up_bytes_label;
  SybLabel _up_bytes;
  SybLabel _deadlocks_label;
  SybLabel _deadlocks;
  SybLabel _up_rows_label;
  SybLabel _up_rows;
  SybLabel _download_err;
  SybLabel _download_err_label;
  SybLabel _download_warn_label;
  SybLabel _download_warn;
  SybLabel _fetched_label;
  SybLabel _fetched;
  SybLabel _down_deletes_label;
  SybLabel _down_deletes;
  SybLabel _filtered_label;
  SybLabel _filtered;
  SybLabel _down_bytes_label;
  SybLabel _down_bytes;
  SybLabel _down_rows_label;
  SybLabel _down_rows;
  SybLabel _sync_err_label;
  SybLabel _sync_err;
  SybLabel _sync_warn_label;
  SybLabel _sync_warn;
  SybLabel _sync_deadlocks_label;
  SybLabel _sync_deadlocks;
  SybLabel _tables_label;
  SybLabel _tables;
  SybLabel _retries_label;
  SybLabel _retries;
  /**
   * One combo per statistics page; each gets its own model from getChoicePanel, so each page keeps
   * its own table selection.
   */
  SybComboBox _upload_combo;
  SybComboBox _download_combo;
  SybComboBox _sync_combo;
  /**
   * Kept only so onHelp can tell which tab is selected by comparing identity against the tabbed
   * pane's selected component.
   */
  JPanel _generalPanel = null;
  JPanel _uploadPanel = null;
  JPanel _downloadPanel = null;
  JPanel _syncPanel = null;
  /**
   * Compared by reference (==) in showPropertySheet, so a different SyncSession object for the
   * same session opens a second sheet.
   */
  SyncSession syncSession;
  private Resources _resources = Resources.getResources("SyncPropertyResources");
  
  /**
   * Reuses an open sheet for the same session if one exists; otherwise registers a new sheet
   * before display so later calls find it. With an empty but non-null list (after
   * closePropertySheets) the loop runs zero times and a new sheet is created.
   */
  static void showPropertySheet(JFrame frame, SyncSession session)
  {
    if (propSheetList != null)
    {
      int size = propSheetList.size();
      for (int index = 0; index < size; index++)
      {
        SyncPropertySheet sheet = propSheetList.get(index);
        if (sheet.syncSession == session)
        {
          sheet.toFront();
          return;
        }
      }
    }
    else
    {
      // First sheet ever, or first since fini emptied the list and dropped it; the new sheet is
      // added just below.
      propSheetList = new ArrayList<>();
    }
    SyncPropertySheet sheet = new SyncPropertySheet(frame, session);
    
    propSheetList.add(sheet);
    sheet.display();
  }
  
  /**
   * Hides every registered sheet and removes it through the iterator, which is the removal that is
   * allowed while iterating; the list stays allocated but empty.
   */
  static void closePropertySheets()
  {
    if (propSheetList != null)
    {
      Iterator iterator = propSheetList.iterator();
      while (iterator.hasNext())
      {
        SyncPropertySheet sheet = (SyncPropertySheet)iterator.next();
        sheet.setVisible(false);
        iterator.remove();
      }
    }
  }
  
  /**
   * Only records the session; no pages are built here, so a sheet shows nothing until display is
   * called.
   */
  SyncPropertySheet(JFrame frame, SyncSession session)
  {
    super(frame, Resources.getMLString("SyncPropertyResources", "1"), false, 9);
    
    // Sets the accessible description from the sheet's own resources, while the title comes from
    // the static lookup of the same bundle.
    getAccessibleContext().setAccessibleDescription(this._resources.getMLString("0"));
    this.syncSession = session;
  }
  
  /**
   * The combos exist only after the getXxxPage calls, so the setSelectedIndex calls must follow
   * page creation. Selecting index 0, the whole-session entry, runs the update method so each
   * statistics page opens with session totals instead of empty value labels.
   */
  void display()
  {
    this._generalPanel = getGeneralPage();
    this._uploadPanel = getUploadPage();
    this._downloadPanel = getDownloadPage();
    this._syncPanel = getSyncPage();
    addPage(this._generalPanel, this._resources.getMLString("2"));
    addPage(this._uploadPanel, this._resources.getMLString("19"));
    this._upload_combo.setSelectedIndex(0);
    addPage(this._downloadPanel, this._resources.getMLString("20"));
    this._download_combo.setSelectedIndex(0);
    addPage(this._syncPanel, this._resources.getMLString("21"));
    this._sync_combo.setSelectedIndex(0);
    // The superclass display runs last, after every page has been added and filled.
    super.display();
  }
  
  /**
   * Sends each table combo to its own update method using the chosen SyncTable's id; any other
   * source, such as controls owned by the superclass, is handed on to PropertySheet.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == this._upload_combo) {
      updateUploadStats(((SyncSession.SyncTable)this._upload_combo.getSelectedItem()).getId());
    } else if (event.getSource() == this._download_combo) {
      updateDownloadStats(((SyncSession.SyncTable)this._download_combo.getSelectedItem()).getId());
    } else if (event.getSource() == this._sync_combo) {
      updateSyncStats(((SyncSession.SyncTable)this._sync_combo.getSelectedItem()).getId());
    } else {
      super.actionPerformed(event);
    }
  }
  
  /**
   * rowCount starts at 0 and is filled in only one of the two branches, which differ solely in
   * reading getConnStat for id 0 or getTableStat for a real table id.
   */
  void updateUploadStats(int tableId)
  {
    SyncSession session = this.syncSession;
    
    int rowCount = 0;
    if (tableId == 0)
    {
      this._upload_err.setText(String.valueOf(session.getConnStat(ST_UPLOAD_ERRORS)));
      this._upload_warn.setText(String.valueOf(session.getConnStat(ST_UPLOAD_WARNINGS)));
      this._inserted.setText(String.valueOf(session.getConnStat(ST_UPLOAD_INSERTED_ROWS)));
      this._deleted.setText(String.valueOf(session.getConnStat(ST_UPLOAD_DELETED_ROWS)));
      this._updated.setText(String.valueOf(session.getConnStat(ST_UPLOAD_UPDATED_ROWS)));
      this._conflicted_i.setText(String.valueOf(session.getConnStat(ST_CONFLICTED_INSERTS)));
      this._conflicted_d.setText(String.valueOf(session.getConnStat(ST_CONFLICTED_DELETES)));
      this._conflicted_u.setText(String.valueOf(session.getConnStat(ST_CONFLICTED_UPDATES)));
      this._ignored_i.setText(String.valueOf(session.getConnStat(ST_IGNORED_INSERTS)));
      this._ignored_d.setText(String.valueOf(session.getConnStat(ST_IGNORED_DELETES)));
      this._ignored_u.setText(String.valueOf(session.getConnStat(ST_IGNORED_UPDATES)));
      this._up_bytes.setText(String.valueOf(session.getConnStat(ST_UPLOAD_BYTES)));
      this._deadlocks.setText(String.valueOf(session.getConnStat(ST_UPLOAD_DEADLOCKS)));
      // The row total is the sum of every stat id from ST_UPLOAD_ROW_MIN through ST_UPLOAD_ROW_MAX
      // inclusive; for example, three ids in that range with counts 4, 0 and 3 show 7.
      for (int stat = ST_UPLOAD_ROW_MIN; stat <= ST_UPLOAD_ROW_MAX; stat++) {
        rowCount += session.getConnStat(stat);
      }
      this._up_rows.setText(String.valueOf(rowCount));
    }
    else
    {
      this._upload_err.setText(String.valueOf(session.getTableStat(tableId, ST_UPLOAD_ERRORS)));
      this._upload_warn.setText(String.valueOf(session.getTableStat(tableId, ST_UPLOAD_WARNINGS)));
      this._inserted.setText(String.valueOf(session.getTableStat(tableId, ST_UPLOAD_INSERTED_ROWS)));
      this._deleted.setText(String.valueOf(session.getTableStat(tableId, ST_UPLOAD_DELETED_ROWS)));
      this._updated.setText(String.valueOf(session.getTableStat(tableId, ST_UPLOAD_UPDATED_ROWS)));
      this._conflicted_i.setText(String.valueOf(session.getTableStat(tableId, ST_CONFLICTED_INSERTS)));
      this._conflicted_d.setText(String.valueOf(session.getTableStat(tableId, ST_CONFLICTED_DELETES)));
      this._conflicted_u.setText(String.valueOf(session.getTableStat(tableId, ST_CONFLICTED_UPDATES)));
      this._ignored_i.setText(String.valueOf(session.getTableStat(tableId, ST_IGNORED_INSERTS)));
      this._ignored_d.setText(String.valueOf(session.getTableStat(tableId, ST_IGNORED_DELETES)));
      this._ignored_u.setText(String.valueOf(session.getTableStat(tableId, ST_IGNORED_UPDATES)));
      this._up_bytes.setText(String.valueOf(session.getTableStat(tableId, ST_UPLOAD_BYTES)));
      this._deadlocks.setText(String.valueOf(session.getTableStat(tableId, ST_UPLOAD_DEADLOCKS)));
      // Same inclusive range as the session branch, read for the selected table only.
      for (int stat = ST_UPLOAD_ROW_MIN; stat <= ST_UPLOAD_ROW_MAX; stat++) {
        rowCount += session.getTableStat(tableId, stat);
      }
      this._up_rows.setText(String.valueOf(rowCount));
    }
  }
  
  /**
   * Fills the seven download value labels from connection statistics for id 0 or from the chosen
   * table's statistics otherwise.
   */
  void updateDownloadStats(int tableId)
  {
    SyncSession session = this.syncSession;
    if (tableId == 0)
    {
      this._download_err.setText(String.valueOf(session.getConnStat(ST_DOWNLOAD_ERRORS)));
      this._download_warn.setText(String.valueOf(session.getConnStat(ST_DOWNLOAD_WARNINGS)));
      this._fetched.setText(String.valueOf(session.getConnStat(ST_DOWNLOAD_FETCHED_ROWS)));
      this._down_deletes.setText(String.valueOf(session.getConnStat(ST_DOWNLOAD_DELETED_ROWS)));
      this._filtered.setText(String.valueOf(session.getConnStat(ST_DOWNLOAD_FILTERED_ROWS)));
      this._down_bytes.setText(String.valueOf(session.getConnStat(ST_DOWNLOAD_BYTES)));
      // Rows shown = fetched + deleted − filtered; for example 120 fetched, 10 deleted and 30
      // filtered gives 100.
      int rowCount = session.getConnStat(ST_DOWNLOAD_FETCHED_ROWS) + session.getConnStat(ST_DOWNLOAD_DELETED_ROWS) - session.getConnStat(ST_DOWNLOAD_FILTERED_ROWS);
      this._down_rows.setText(String.valueOf(rowCount));
    }
    else
    {
      this._download_err.setText(String.valueOf(session.getTableStat(tableId, ST_DOWNLOAD_ERRORS)));
      this._download_warn.setText(String.valueOf(session.getTableStat(tableId, ST_DOWNLOAD_WARNINGS)));
      this._fetched.setText(String.valueOf(session.getTableStat(tableId, ST_DOWNLOAD_FETCHED_ROWS)));
      this._down_deletes.setText(String.valueOf(session.getTableStat(tableId, ST_DOWNLOAD_DELETED_ROWS)));
      this._filtered.setText(String.valueOf(session.getTableStat(tableId, ST_DOWNLOAD_FILTERED_ROWS)));
      this._down_bytes.setText(String.valueOf(session.getTableStat(tableId, ST_DOWNLOAD_BYTES)));
      // Same formula as the session branch, using the selected table's counts.
      int rowCount = session.getTableStat(tableId, ST_DOWNLOAD_FETCHED_ROWS) + session.getTableStat(tableId, ST_DOWNLOAD_DELETED_ROWS) - session.getTableStat(tableId, ST_DOWNLOAD_FILTERED_ROWS);
      this._down_rows.setText(String.valueOf(rowCount));
    }
  }
  
  /**
   * Only errors and warnings exist per table, so the deadlock, table and retry values are filled
   * for the session and hidden for a single table.
   */
  void updateSyncStats(int tableId)
  {
    SyncSession session = this.syncSession;
    if (tableId == 0)
    {
      this._sync_err.setText(String.valueOf(session.getConnStat(ST_SYNC_ERRORS)));
      this._sync_warn.setText(String.valueOf(session.getConnStat(ST_SYNC_WARNINGS)));
      this._sync_deadlocks.setText(String.valueOf(session.getConnStat(ST_SYNC_DEADLOCKS)));
      this._tables.setText(String.valueOf(session.getConnStat(ST_SYNC_TABLES)));
      this._retries.setText(String.valueOf(session.getConnStat(ST_CONNECTION_RETRIES)));
      
      // Shows the three values again after a per-table selection has hidden them; their text is
      // refreshed just above, so stale per-table state never shows.
      this._sync_deadlocks.setVisible(true);
      this._tables.setVisible(true);
      this._retries.setVisible(true);
    }
    else
    {
      this._sync_err.setText(String.valueOf(session.getTableStat(tableId, ST_SYNC_ERRORS)));
      this._sync_warn.setText(String.valueOf(session.getTableStat(tableId, ST_SYNC_WARNINGS)));
      // Only the value labels are hidden; their captions stay visible, and the hidden labels keep
      // whatever text they last had.
      this._sync_deadlocks.setVisible(false);
      this._tables.setVisible(false);
      this._retries.setVisible(false);
    }
  }
  
  /**
   * Each page is two stacked panels; for the statistics pages the combo panel is built before the
   * stats panel because Java evaluates arguments left to right.
   */
  private JPanel getGeneralPage()
  {
    return get2PanelPage(getGeneralOverallPanel(), getGeneralPhasePanel());
  }
  
  private JPanel getUploadPage()
  {
    return get2PanelPage(getUploadChoicePanel(), getUploadStatsPanel());
  }
  
  private JPanel getDownloadPage()
  {
    return get2PanelPage(getDownloadChoicePanel(), getDownloadStatsPanel());
  }
  
  private JPanel getSyncPage()
  {
    return get2PanelPage(getSyncChoicePanel(), getSyncStatsPanel());
  }
  
  /**
   * Lays out a page as top panel, bottom panel and a filler in three grid rows. page.add copies
   * the constraints, so the one object can be changed and reused for each following component.
   */
  private JPanel get2PanelPage(JPanel topPanel, JPanel bottomPanel)
  {
    JPanel page = new JPanel();
    GridBagConstraints constraints = new GridBagConstraints();
    
    page.setLayout(new GridBagLayout());
    page.setBackground(SystemColor.control);
    
    JPanel upper = topPanel;
    constraints.gridx = 0;
    constraints.gridy = 0;
    // gridwidth 0 is GridBagConstraints.REMAINDER, so each panel takes the whole row; fill 2
    // (HORIZONTAL) stretches it to the page width, and anchor 17 is WEST.
    constraints.gridwidth = 0;
    constraints.gridheight = 1;
    constraints.anchor = 17;
    constraints.insets.top = 20;
    constraints.insets.left = 15;
    constraints.insets.bottom = 4;
    constraints.insets.right = 15;
    constraints.fill = 2;
    constraints.weightx = 1.0D;
    constraints.weighty = 0.0D;
    page.add(upper, constraints);
    
    JPanel lower = bottomPanel;
    // Second row keeps the same insets except the top gap, so the lower panel sits just under the
    // upper one.
    constraints.gridy += 1;
    constraints.insets.top = 0;
    page.add(lower, constraints);
    
    constraints.gridx = 0;
    constraints.gridy += 1;
    // The filler takes the remaining rows and columns with weighty 1 and fill 1 (BOTH), so it
    // absorbs all extra height and keeps both panels pinned to the top.
    constraints.gridheight = 0;
    constraints.gridwidth = 0;
    constraints.weightx = 1.0D;
    constraints.weighty = 1.0D;
    constraints.fill = 1;
    
    // Filler that takes up the remaining space below the two panels
    JPanel filler = new JPanel();
    filler.setBackground(SystemColor.control);
    page.add(filler, constraints);
    
    return page;
  }
  
  /**
   * Builds a two-column grid of fourteen upload rows: a first pass adds captions down column 0,
   * and a second pass resets gridy to 0 and adds value labels down column 1. Both passes must list
   * the statistics in the same order or captions and values end up on different rows.
   */
  private JPanel getUploadStatsPanel()
  {
    JPanel panel = getTitledPanel(this._resources.getMLString("39"));
    GridBagConstraints constraints = new GridBagConstraints();
    panel.setLayout(new GridBagLayout());
    
    // anchor 18 is NORTHWEST and fill 0 is NONE; captions keep their natural width because weightx
    // is 0.
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = 18;
    constraints.insets.top = 0;
    constraints.insets.left = 7;
    constraints.insets.bottom = 4;
    constraints.insets.right = 7;
    constraints.fill = 0;
    constraints.weightx = 0.0D;
    constraints.weighty = 0.0D;
    this._upload_warn_label = new SybLabel(this._resources.getMLString("13"));
    panel.add(this._upload_warn_label, constraints);
    constraints.gridy += 1;
    this._upload_err_label = new SybLabel(this._resources.getMLString("12"));
    panel.add(this._upload_err_label, constraints);
    constraints.gridy += 1;
    this._inserted_label = new SybLabel(this._resources.getMLString("22"));
    panel.add(this._inserted_label, constraints);
    constraints.gridy += 1;
    this._deleted_label = new SybLabel(this._resources.getMLString("23"));
    panel.add(this._deleted_label, constraints);
    constraints.gridy += 1;
    this._updated_label = new SybLabel(this._resources.getMLString("24"));
    panel.add(this._updated_label, constraints);
    constraints.gridy += 1;
    this._conflicted_i_label = new SybLabel(this._resources.getMLString("25"));
    panel.add(this._conflicted_i_label, constraints);
    constraints.gridy += 1;
    this._conflicted_d_label = new SybLabel(this._resources.getMLString("26"));
    panel.add(this._conflicted_d_label, constraints);
    constraints.gridy += 1;
    this._conflicted_u_label = new SybLabel(this._resources.getMLString("27"));
    panel.add(this._conflicted_u_label, constraints);
    constraints.gridy += 1;
    this._ignored_i_label = new SybLabel(this._resources.getMLString("28"));
    panel.add(this._ignored_i_label, constraints);
    constraints.gridy += 1;
    this._ignored_d_label = new SybLabel(this._resources.getMLString("29"));
    panel.add(this._ignored_d_label, constraints);
    constraints.gridy += 1;
    this._ignored_u_label = new SybLabel(this._resources.getMLString("30"));
    panel.add(this._ignored_u_label, constraints);
    constraints.gridy += 1;
    this._up_bytes_label = new SybLabel(this._resources.getMLString("31"));
    panel.add(this._up_bytes_label, constraints);
    constraints.gridy += 1;
    this._deadlocks_label = new SybLabel(this._resources.getMLString("32"));
    panel.add(this._deadlocks_label, constraints);
    constraints.gridy += 1;
    this._up_rows_label = new SybLabel(this._resources.getMLString("33"));
    panel.add(this._up_rows_label, constraints);
    
    // Value column: REMAINDER width, horizontal fill and weightx 1 give all extra width to the
    // values, not to the captions.
    constraints.gridx += 1;
    constraints.gridy = 0;
    constraints.gridwidth = 0;
    constraints.fill = 2;
    constraints.weightx = 1.0D;
    // Value labels start without text; updateUploadStats supplies it when display selects the
    // first combo entry. setLabelFor links each caption to its value for accessibility.
    this._upload_warn = new SybLabel();
    this._upload_warn_label.setLabelFor(this._upload_warn);
    panel.add(this._upload_warn, constraints);
    constraints.gridy += 1;
    this._upload_err = new SybLabel();
    this._upload_err_label.setLabelFor(this._upload_err);
    panel.add(this._upload_err, constraints);
    constraints.gridy += 1;
    this._inserted = new SybLabel();
    this._inserted_label.setLabelFor(this._inserted);
    panel.add(this._inserted, constraints);
    constraints.gridy += 1;
    this._deleted = new SybLabel();
    this._deleted_label.setLabelFor(this._deleted);
    panel.add(this._deleted, constraints);
    constraints.gridy += 1;
    this._updated = new SybLabel();
    this._updated_label.setLabelFor(this._updated);
    panel.add(this._updated, constraints);
    constraints.gridy += 1;
    this._conflicted_i = new SybLabel();
    this._conflicted_i_label.setLabelFor(this._conflicted_i);
    panel.add(this._conflicted_i, constraints);
    constraints.gridy += 1;
    this._conflicted_d = new SybLabel();
    this._conflicted_d_label.setLabelFor(this._conflicted_d);
    panel.add(this._conflicted_d, constraints);
    constraints.gridy += 1;
    this._conflicted_u = new SybLabel();
    this._conflicted_u_label.setLabelFor(this._conflicted_u);
    panel.add(this._conflicted_u, constraints);
    constraints.gridy += 1;
    this._ignored_i = new SybLabel();
    this._ignored_i_label.setLabelFor(this._ignored_i);
    panel.add(this._ignored_i, constraints);
    constraints.gridy += 1;
    this._ignored_d = new SybLabel();
    this._ignored_d_label.setLabelFor(this._ignored_d);
    panel.add(this._ignored_d, constraints);
    constraints.gridy += 1;
    this._ignored_u = new SybLabel();
    this._ignored_u_label.setLabelFor(this._ignored_u);
    panel.add(this._ignored_u, constraints);
    constraints.gridy += 1;
    this._up_bytes = new SybLabel();
    this._up_bytes_label.setLabelFor(this._up_bytes);
    panel.add(this._up_bytes, constraints);
    constraints.gridy += 1;
    this._deadlocks = new SybLabel();
    this._deadlocks_label.setLabelFor(this._deadlocks);
    panel.add(this._deadlocks, constraints);
    constraints.gridy += 1;
    this._up_rows = new SybLabel();
    this._up_rows_label.setLabelFor(this._up_rows);
    panel.add(this._up_rows, constraints);
    
    return panel;
  }
  
  /**
   * Same two-pass caption and value layout as the upload panel, with seven download rows.
   */
  private JPanel getDownloadStatsPanel()
  {
    JPanel panel = getTitledPanel(this._resources.getMLString("39"));
    GridBagConstraints constraints = new GridBagConstraints();
    panel.setLayout(new GridBagLayout());
    
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = 18;
    constraints.insets.top = 0;
    constraints.insets.left = 7;
    constraints.insets.bottom = 4;
    constraints.insets.right = 7;
    constraints.fill = 0;
    constraints.weightx = 0.0D;
    constraints.weighty = 0.0D;
    this._download_warn_label = new SybLabel(this._resources.getMLString("13"));
    panel.add(this._download_warn_label, constraints);
    constraints.gridy += 1;
    this._download_err_label = new SybLabel(this._resources.getMLString("12"));
    panel.add(this._download_err_label, constraints);
    constraints.gridy += 1;
    this._fetched_label = new SybLabel(this._resources.getMLString("34"));
    panel.add(this._fetched_label, constraints);
    constraints.gridy += 1;
    this._down_deletes_label = new SybLabel(this._resources.getMLString("35"));
    panel.add(this._down_deletes_label, constraints);
    constraints.gridy += 1;
    this._filtered_label = new SybLabel(this._resources.getMLString("36"));
    panel.add(this._filtered_label, constraints);
    constraints.gridy += 1;
    // Reuses the byte and row captions from the upload panel, so both pages show the same wording
    // for those rows.
    this._down_bytes_label = new SybLabel(this._resources.getMLString("31"));
    panel.add(this._down_bytes_label, constraints);
    constraints.gridy += 1;
    this._down_rows_label = new SybLabel(this._resources.getMLString("33"));
    panel.add(this._down_rows_label, constraints);
    
    constraints.gridx += 1;
    constraints.gridy = 0;
    constraints.gridwidth = 0;
    constraints.fill = 2;
    constraints.weightx = 1.0D;
    this._download_warn = new SybLabel();
    this._download_warn_label.setLabelFor(this._download_warn);
    panel.add(this._download_warn, constraints);
    constraints.gridy += 1;
    this._download_err = new SybLabel();
    this._download_err_label.setLabelFor(this._download_err);
    panel.add(this._download_err, constraints);
    constraints.gridy += 1;
    this._fetched = new SybLabel();
    this._fetched_label.setLabelFor(this._fetched);
    panel.add(this._fetched, constraints);
    constraints.gridy += 1;
    this._down_deletes = new SybLabel();
    this._down_deletes_label.setLabelFor(this._down_deletes);
    panel.add(this._down_deletes, constraints);
    constraints.gridy += 1;
    this._filtered = new SybLabel();
    this._filtered_label.setLabelFor(this._filtered);
    panel.add(this._filtered, constraints);
    constraints.gridy += 1;
    this._down_bytes = new SybLabel();
    this._down_bytes_label.setLabelFor(this._down_bytes);
    panel.add(this._down_bytes, constraints);
    constraints.gridy += 1;
    this._down_rows = new SybLabel();
    this._down_rows_label.setLabelFor(this._down_rows);
    panel.add(this._down_rows, constraints);
    
    return panel;
  }
  
  /**
   * Same two-pass layout with five rows; the last three rows are the values that updateSyncStats
   * hides for a single table.
   */
  private JPanel getSyncStatsPanel()
  {
    JPanel panel = getTitledPanel(this._resources.getMLString("39"));
    GridBagConstraints constraints = new GridBagConstraints();
    panel.setLayout(new GridBagLayout());
    
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = 18;
    constraints.insets.top = 0;
    constraints.insets.left = 7;
    constraints.insets.bottom = 4;
    constraints.insets.right = 7;
    constraints.fill = 0;
    constraints.weightx = 0.0D;
    constraints.weighty = 0.0D;
    this._sync_warn_label = new SybLabel(this._resources.getMLString("13"));
    panel.add(this._sync_warn_label, constraints);
    constraints.gridy += 1;
    this._sync_err_label = new SybLabel(this._resources.getMLString("12"));
    panel.add(this._sync_err_label, constraints);
    constraints.gridy += 1;
    this._sync_deadlocks_label = new SybLabel(this._resources.getMLString("32"));
    panel.add(this._sync_deadlocks_label, constraints);
    constraints.gridy += 1;
    this._tables_label = new SybLabel(this._resources.getMLString("37"));
    panel.add(this._tables_label, constraints);
    constraints.gridy += 1;
    this._retries_label = new SybLabel(this._resources.getMLString("38"));
    panel.add(this._retries_label, constraints);
    
    constraints.gridx += 1;
    constraints.gridy = 0;
    constraints.gridwidth = 0;
    constraints.fill = 2;
    constraints.weightx = 1.0D;
    this._sync_warn = new SybLabel();
    this._sync_warn_label.setLabelFor(this._sync_warn);
    panel.add(this._sync_warn, constraints);
    constraints.gridy += 1;
    this._sync_err = new SybLabel();
    this._sync_err_label.setLabelFor(this._sync_err);
    panel.add(this._sync_err, constraints);
    constraints.gridy += 1;
    this._sync_deadlocks = new SybLabel();
    this._sync_deadlocks_label.setLabelFor(this._sync_deadlocks);
    panel.add(this._sync_deadlocks, constraints);
    constraints.gridy += 1;
    this._tables = new SybLabel();
    this._tables_label.setLabelFor(this._tables);
    panel.add(this._tables, constraints);
    constraints.gridy += 1;
    this._retries = new SybLabel();
    this._retries_label.setLabelFor(this._retries);
    panel.add(this._retries, constraints);
    
    return panel;
  }
  
  /**
   * Builds a caption and combo row for the given combo. Each call makes a new sorted model from
   * the session's tables, so the combos never share a selection.
   */
  private JPanel getChoicePanel(SybComboBox box)
  {
    Resources resources = this._resources;
    SyncSession session = this.syncSession;
    
    JPanel panel = new JPanel();
    GridBagConstraints constraints = new GridBagConstraints();
    panel.setLayout(new GridBagLayout());
    
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = 18;
    constraints.insets.top = 0;
    constraints.insets.left = 7;
    constraints.insets.bottom = 4;
    constraints.insets.right = 7;
    constraints.fill = 0;
    constraints.weightx = 0.0D;
    constraints.weighty = 0.0D;
    
    SybLabel label = new SybLabel(resources.getMLString("40"));
    panel.add(label, constraints);
    
    constraints.gridx += 1;
    constraints.gridy = 0;
    constraints.gridwidth = 0;
    constraints.fill = 2;
    constraints.weightx = 1.0D;
    // The model is built from getSyncTables once, so tables that appear in the session later are
    // not listed until a new sheet is opened.
    DefaultComboBoxModel model = new SortedComboBoxModel(session.getSyncTables());
    // The entry with id 0 stands for the whole session
    model.insertElementAt(new SyncSession.SyncTable(resources.getMLString("42"), 0), 0);
    
    // Installed before the caller adds its action listener, so putting the model in place cannot
    // start a stats update before the stats labels exist.
    box.setModel(model);
    label.setLabelFor(box);
    panel.add(box, constraints);
    
    return panel;
  }
  
  /**
   * Creates the combo, builds its panel, then registers this sheet as its listener; the upload
   * stats labels are created only after this returns.
   */
  private JPanel getUploadChoicePanel()
  {
    this._upload_combo = new SybComboBox();
    JPanel panel = getChoicePanel(this._upload_combo);
    this._upload_combo.addActionListener(this);
    return panel;
  }
  
  private JPanel getDownloadChoicePanel()
  {
    this._download_combo = new SybComboBox();
    JPanel panel = getChoicePanel(this._download_combo);
    this._download_combo.addActionListener(this);
    return panel;
  }
  
  private JPanel getSyncChoicePanel()
  {
    this._sync_combo = new SybComboBox();
    JPanel panel = getChoicePanel(this._sync_combo);
    this._sync_combo.addActionListener(this);
    return panel;
  }
  
  /**
   * Builds the session summary as a two-column caption and value grid. All values are read once
   * when the page is built and are not refreshed while the sheet stays open.
   */
  private JPanel getGeneralOverallPanel()
  {
    Resources resources = this._resources;
    ChartUI chartUI = MLMonitor.settings.getChartUI();
    SyncSession session = this.syncSession;
    
    JPanel panel = getTitledPanel(resources.getMLString("5"));
    GridBagConstraints constraints = new GridBagConstraints();
    // Yes/no wording for the active and complete rows comes from the shared general bundle, not
    // from this sheet's resources.
    Resources generalResources = Resources.getResources("GeneralResources");
    
    panel.setLayout(new GridBagLayout());
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = 18;
    constraints.insets.top = 0;
    constraints.insets.left = 7;
    constraints.insets.bottom = 4;
    constraints.insets.right = 7;
    constraints.fill = 0;
    constraints.weightx = 0.0D;
    constraints.weighty = 0.0D;
    
    SybLabel idLabel = new SybLabel(resources.getMLString("45"));
    panel.add(idLabel, constraints);
    constraints.gridy += 1;
    SybLabel clientLabel = new SybLabel(resources.getMLString("15"));
    panel.add(clientLabel, constraints);
    constraints.gridy += 1;
    SybLabel versionLabel = new SybLabel(resources.getMLString("16"));
    panel.add(versionLabel, constraints);
    constraints.gridy += 1;
    SybLabel startLabel = new SybLabel(resources.getMLString("3"));
    panel.add(startLabel, constraints);
    constraints.gridy += 1;
    SybLabel endLabel = new SybLabel(resources.getMLString("4"));
    panel.add(endLabel, constraints);
    constraints.gridy += 1;
    SybLabel activeLabel = new SybLabel(resources.getMLString("44"));
    panel.add(activeLabel, constraints);
    constraints.gridy += 1;
    SybLabel completeLabel = new SybLabel(resources.getMLString("43"));
    panel.add(completeLabel, constraints);
    
    constraints.gridx += 1;
    constraints.gridy = 0;
    constraints.gridwidth = 0;
    constraints.fill = 2;
    constraints.weightx = 1.0D;
    // Value labels are created with their final text here, unlike the statistics pages, which fill
    // theirs later.
    SybLabel idValue = new SybLabel(String.valueOf(session.getId()));
    idLabel.setLabelFor(idValue);
    panel.add(idValue, constraints);
    constraints.gridy += 1;
    SybLabel clientValue = new SybLabel(session.getClient());
    clientLabel.setLabelFor(clientValue);
    panel.add(clientValue, constraints);
    constraints.gridy += 1;
    SybLabel versionValue = new SybLabel(session.getVersion());
    versionLabel.setLabelFor(versionValue);
    panel.add(versionValue, constraints);
    constraints.gridy += 1;
    // Start and end times are formatted by the chart settings' getDisplayTime, so they match the
    // times shown in the chart.
    SybLabel startValue = new SybLabel(chartUI.getDisplayTime(session.getStartTime()));
    startLabel.setLabelFor(startValue);
    panel.add(startValue, constraints);
    constraints.gridy += 1;
    SybLabel endValue = new SybLabel(chartUI.getDisplayTime(session.getEndTime()));
    endLabel.setLabelFor(endValue);
    panel.add(endValue, constraints);
    constraints.gridy += 1;
    SybLabel activeValue;
    // Active and complete each pick one of the same two general strings, keys 56 and 57, from a
    // boolean on the session.
    if (session.getActive()) {
      activeValue = new SybLabel(generalResources.getMLString("56"));
    } else {
      activeValue = new SybLabel(generalResources.getMLString("57"));
    }
    activeLabel.setLabelFor(activeValue);
    panel.add(activeValue, constraints);
    constraints.gridy += 1;
    SybLabel completeValue;
    if (session.isCompleteSession()) {
      completeValue = new SybLabel(generalResources.getMLString("56"));
    } else {
      completeValue = new SybLabel(generalResources.getMLString("57"));
    }
    completeLabel.setLabelFor(completeValue);
    panel.add(completeValue, constraints);
    
    return panel;
  }
  
  /**
   * Lists seven phases, one row each: caption in column 0, duration spanning columns 1 and 2, and
   * a colour swatch in column 3. Row i uses phaseTimes[i] and chart colour i, so phaseKeys order
   * must match both the session's phase array and the chart colour order.
   */
  private JPanel getGeneralPhasePanel()
  {
    Resources resources = this._resources;
    SyncSession session = this.syncSession;
    
    JPanel panel = getTitledPanel(resources.getMLString("6"));
    GridBagConstraints constraints = new GridBagConstraints();
    // Indexed from 0 to 6 below, so the array must hold at least seven entries.
    long[] phaseTimes = session.getPhaseList();
    ChartUI chartUI = MLMonitor.settings.getChartUI();
    Dimension swatchSize = new Dimension();
    
    // Resource keys for the phase captions, in the phase order that the durations and colours are
    // indexed by.
    String[] phaseKeys = { "7", "8", "17", "18", "14", "9", "10" };
    panel.setLayout(new GridBagLayout());
    constraints.gridx = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = 18;
    constraints.insets.top = 0;
    constraints.insets.left = 7;
    constraints.insets.bottom = 4;
    constraints.insets.right = 7;
    constraints.fill = 0;
    constraints.weightx = 0.0D;
    constraints.weighty = 0.0D;
    // gridy is set from the loop index instead of being incremented, so caption row i and duration
    // row i always line up.
    for (int i = 0; i < phaseKeys.length; i++)
    {
      SybLabel label = new SybLabel(resources.getMLString(phaseKeys[i]));
      constraints.gridy = i;
      panel.add(label, constraints);
    }
    // Swatches have a fixed width of 45; only the height changes per row, below.
    swatchSize.width = 45;
    
    // Ties the row count to seven, the number of phases the arrays are indexed for.
    Dbg.wassert(7 == phaseKeys.length);
    for (int i = 0; i < phaseKeys.length; i++)
    {
      // The duration is right-aligned (4 is SwingConstants.RIGHT) and takes the stretchable width
      // of columns 1 and 2.
      SybLabel label = new SybLabel(TimeUtility.getDisplayDuration(phaseTimes[i]));
      label.setHorizontalAlignment(4);
      constraints.gridx = 1;
      constraints.gridy = i;
      constraints.gridwidth = 2;
      constraints.fill = 2;
      constraints.weightx = 1.0D;
      panel.add(label, constraints);
      
      // Colour swatch matching the phase colour used in the chart
      JPanel swatch = new JPanel();
      // 1 is BevelBorder.LOWERED; the client property is set beside the background colour for the
      // jsyblib library.
      swatch.setBorder(BorderFactory.createBevelBorder(1));
      // Colour index i is the same phase index used for the caption and duration in this row.
      swatch.setBackground(chartUI.getSyncColor(i).getColor());
      swatch.putClientProperty("jsyblib.preservecolor", "1");
      // Matches the swatch height to the duration label's preferred height, so the swatch is as
      // tall as the text in its row.
      swatchSize.height = label.getPreferredSize().height;
      swatch.setMinimumSize(swatchSize);
      swatch.setPreferredSize(swatchSize);
      // gridwidth is set back to 1 and fill back to NONE so the swatch keeps its fixed size in
      // column 3; the next row's duration sets these values again.
      constraints.gridx = 3;
      constraints.gridwidth = 1;
      constraints.fill = 0;
      constraints.weightx = 0.0D;
      panel.add(swatch, constraints);
    }
    return panel;
  }
  
  /**
   * Picks a help topic from the selected tab by identity against the four stored panels; if none
   * matches, no help is shown.
   */
  void onHelp()
  {
    String helpId = null;
    JPanel selected = (JPanel)this._tabbedPane.getSelectedComponent();
    if (selected == this._generalPanel) {
      helpId = "HELP_MLMON_SYNC_PROPERTIES_GENERAL";
    } else if (selected == this._uploadPanel) {
      helpId = "HELP_MLMON_SYNC_PROPERTIES_UPLOAD";
    } else if (selected == this._downloadPanel) {
      helpId = "HELP_MLMON_SYNC_PROPERTIES_DOWNLOAD";
    } else if (selected == this._syncPanel) {
      helpId = "HELP_MLMON_SYNC_PROPERTIES_SYNC";
    }
    if (helpId != null) {
      MLMonHelpManager.showHelpIndex(this, helpId);
    }
  }
  
  /**
   * Runs the superclass teardown, then takes this sheet out of the shared list; indexOf and
   * remove(int) remove this exact entry.
   */
  protected void fini()
  {
    super.fini();
    int index = propSheetList.indexOf(this);
    propSheetList.remove(index);
    // Dropping the empty list returns to the initial null state, which showPropertySheet handles
    // by creating a fresh list.
    if (propSheetList.size() == 0) {
      propSheetList = null;
    }
  }
}
