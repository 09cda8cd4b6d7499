/*
 * Part of the plug-in framework stand-in: an interactive SQL window on a database - statements (separated by
 * lines "go" or ";" at a line end) run with Execute, the last result set shows in a table, messages below.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.asa.logon.*;
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;

class ISQLWindow extends JFrame {
    private static final ArrayList<ISQLWindow> _windows = new ArrayList<ISQLWindow>();
    private final Connection _connection;
    private final JTextArea _sql = new JTextArea(8, 60), _messages = new JTextArea(4, 60);
    private final JTable _result = new JTable();

    private ISQLWindow(Connection connection, String title, String sql) {
        super("Interactive SQL - " + title);
        _connection = connection;
        _sql.setText(sql == null ? "" : sql);
        _messages.setEditable(false);
        JButton execute = new JButton("Execute");
        execute.addActionListener(e -> execute());
        JPanel top = new JPanel(new BorderLayout());
        top.add(new JScrollPane(_sql));
        JPanel buttons = new JPanel();
        buttons.add(execute);
        top.add(buttons, BorderLayout.EAST);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, new JScrollPane(_result));
        add(split);
        add(new JScrollPane(_messages), BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                _windows.remove(ISQLWindow.this);
                try {
                    _connection.close();
                } catch (SQLException x) {
                }
            }
        });
        pack();
    }

    static void open(JFrame parent, UltraLiteConnectionInfo info, String sql, boolean execute) {
        final Connection[] c = new Connection[1];
        LogonSource source = new UltraLiteDatabaseSource();
        if (info != null)
            source.setInitialConnectionInfo(info);
        LogonDialogFactory.create(parent, "Interactive SQL", null, new LogonSource[] { source }, 0,
                                  (dialog, s) -> (c[0] = s.connect(new ArrayList<SQLWarning>())) != null, info != null ? 1 : 0);
        if (c[0] == null)
            return;
        ISQLWindow w = new ISQLWindow(c[0], info != null && info.getDatabaseFileName() != null ? info.getDatabaseFileName() : "", sql);
        _windows.add(w);
        w.setLocationRelativeTo(parent);
        w.setVisible(true);
        if (execute)
            w.execute();
    }

    static boolean closeAll() {
        for (ISQLWindow w : new ArrayList<ISQLWindow>(_windows))
            w.dispose();
        return true;
    }

    private void execute() {
        _messages.setText("");
        for (String stmt : _sql.getText().split("(?im)^\\s*go\\s*$|;\\s*$")) {
            if (stmt.trim().isEmpty())
                continue;
            try (Statement s = _connection.createStatement()) {
                if (s.execute(stmt.trim())) {
                    ResultSet rs = s.getResultSet();
                    ResultSetMetaData md = rs.getMetaData();
                    Vector<String> names = new Vector<String>();
                    for (int i = 1; i <= md.getColumnCount(); i++)
                        names.add(md.getColumnLabel(i));
                    DefaultTableModel m = new DefaultTableModel(names, 0);
                    while (rs.next()) {
                        Vector<Object> row = new Vector<Object>();
                        for (int i = 1; i <= names.size(); i++)
                            row.add(rs.getObject(i));
                        m.addRow(row);
                    }
                    _result.setModel(m);
                    _messages.append(m.getRowCount() + " row(s)\n");
                } else
                    _messages.append(s.getUpdateCount() + " row(s) affected\n");
                if (!_connection.getAutoCommit())
                    _connection.commit();
            } catch (SQLException e) {
                _messages.append(e.getMessage() + "\n");
                return;
            }
        }
    }
}
