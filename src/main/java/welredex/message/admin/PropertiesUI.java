/*
 * Shows one client's properties, or every client's properties, from the property repository in a
 * sortable table, and lets the user add, edit, delete and export them. The constructor picks the
 * columns, and init then loads the rows through refreshData, which also fetches the repository.
 * init also registers a listener that applies repository change events to the table model. Cell
 * edits and the new-property dialog send their changes to the repository without touching the
 * cached rows. A client column appears only for a server store viewed without a client, and the
 * model shifts column indexes to match.
 */
package welredex.message.admin;

import welredex.message.MessageResources;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * PropertiesUI implements a GUI for viewing and changing a user's properties.
 */
public
class PropertiesUI extends TableUI
                implements MessageResources.Keys,
                                ActionsAssociation,
                                ActionGroups,
                                GatewayParameterNames,
                                Exporter,
				AdminParameters{

  /**
   * Client whose properties are shown, or null for all clients; the listener replaces it when that
   * client is renamed.
   */
  private String client;
  /**
   * Set by refreshData on each refresh, not by the constructor.
   */
  private PropertyRepository repos;
  /**
   * True only for a server store with a null client, matching createColumnNames; when false the
   * model adds one to each column index, so logical column 0 is always the client, 1 the name and
   * 2 the value.
   */
  private boolean includeClientColumn;
  /**
   * Same object as this, read inside the anonymous listener so it sees the current value of client
   * after a rename.
   */
  private PropertiesUI thiz = this;

  /**
   * Creates a new PropertiesUI object.
   *
   * @param env The GUI environment for the application.
   * @param client If not null, PropertiesUI will restrict its display to
   *               this client only, and will not allow the end-user 
   *               to modify the client column in the table.
   */
  PropertiesUI(GUIEnvironment env, String client){

    // createColumnNames is static because it runs before any field is set; it and the lines below
    // both test for a server store and a null client, so the header count matches
    // includeClientColumn.
    super(env, createColumnNames(env, client));
    this.client = client;

    if (env.isServerStore()){
      includeClientColumn = (client == null);
    }else{
      includeClientColumn = false;
    }
 
    // init must run after includeClientColumn is known, since it picks the value column by that
    // flag.
    init();
  }


  /**
   * toString returns "Properties". See {@link TableUI} for details.
   */
  public
  String toString(){
    return("Properties");
  }


  public
  Vector getActions(){
    return(actions);
  }


  /**
   * export writes the selected properties to an xml file
   *
   * @param out the stream to write the properties to.
   * @exception IOException thrown if anything is wrong with the io.
   */
  public
  void export(Writer out) throws IOException{

    // Writes a properties root with one property element per selected row, each holding an
    // optional client, the name, the modifiers as decimal text and the value, through an identity
    // SAX transformer with indenting on.
    try{
      StreamResult streamResult = new StreamResult(out);
      SAXTransformerFactory tf = (SAXTransformerFactory) 
                                         SAXTransformerFactory.newInstance();
      TransformerHandler handler = tf.newTransformerHandler();
      handler.getTransformer().setOutputProperty(OutputKeys.INDENT, "yes");
      handler.setResult(streamResult);
      handler.startDocument();
      // One empty attribute set is reused for every element.
      AttributesImpl atts = new AttributesImpl();
      handler.startElement("", "", "properties", atts);

      int[] rows = table.getSelectedRows();

      for (int i = 0; i < rows.length; i++){
        // Selected rows are view indexes; the sorter maps each to its position in elements, so the
        // right bean is exported even when the table is sorted.
        int row = sorter.modelIndex(rows[i]);
        PropertyBean p = (PropertyBean) elements.get(row);
        handler.startElement("", "", "property", atts);
        // A null client means no client element for that property.
        if (p.getClient() != null){
          handler.startElement("", "", "client", atts);
          char[] c = p.getClient().toCharArray();
          handler.characters(c, 0, c.length);
          handler.endElement("", "", "client");
        }
        handler.startElement("", "", "name", atts);
        char[] c = p.getName().toCharArray();
        handler.characters(c, 0, c.length);
        handler.endElement("", "", "name");
        handler.startElement("", "", "modifiers", atts);
        c = ("" + p.getModifiers()).toCharArray();
        handler.characters(c, 0, c.length);
        handler.endElement("", "", "modifiers");
        handler.startElement("", "", "value", atts);
        c = p.getValue().toCharArray();
        handler.characters(c, 0, c.length);
        handler.endElement("", "", "value");
        handler.endElement("", "", "property");
      }

      handler.endElement("", "", "properties");
      handler.endDocument();
   }catch(javax.xml.transform.TransformerConfigurationException e){
     throw new IOException(e.getMessage());
   }catch(SAXException e){
     throw new IOException(e.getMessage());
   }
 }


  protected void createElement(){
    // The dialog has no owner frame and is placed over this panel; it adds the property to the
    // repository itself.
    NewPropertyDialog dlog = new NewPropertyDialog(null);
    dlog.setLocationRelativeTo(this);
    dlog.show();
  }


  protected ElementTableModel createTableModel(){
    return(new PropertiesTableModel());
  }


  /**
   * Returns true only when the repository removes the bean without an exception; a failure is
   * logged and false is returned.
   */
  protected boolean deleteElement(Object obj){

    boolean retval = false;
    PropertyBean prop = (PropertyBean) obj;

    try{
      repos.remove(prop);
      retval = true;
    }catch(ObjectRepositoryException e){
      env.getLogger().error(e);
    }

    return(retval);
  }
  

  private static String[] createColumnNames(GUIEnvironment env, String client){
    if (env.isServerStore() && client == null){
      return(new String[]{"Client", "Name", "Value"});
    }else{
      return(new String[]{"Name", "Value"});
    }

  }


  /**
   * Reloads elements with the repository's beans for client, or an empty vector when it returns
   * null; on a repository error the error is logged and elements keeps its old contents.
   */
  protected void refreshData(){
    
    try{

      // Assigned here, so init relies on this call having run before it registers its listener.
      repos = env.getPropertyRepository();
      PropertyBean[] props = repos.getByClient(client);

      if (props == null){
        elements = new Vector();
      }else{
        elements = new Vector(Arrays.asList(props));
      }

    }catch(ObjectRepositoryException e){
      env.getLogger().error(e);
    }

  }

  /**
   * firePropertyChange updates the property repository in whichever way
   * appropriate for the event. It is possible for the caller to update
   * the same attribute multiple times, with each update vetoed by this
   * method. The table displays whatever is in the cache, so the updates
   * will be set back to their original values.
   */
  private
  void firePropertyChange(PropertyChangeEvent pce) throws PropertyVetoException{

    // The old and new beans select the repository call: only new means add, only old means remove,
    // both mean update, and neither does nothing.
    PropertyBean oldP = (PropertyBean) pce.getOldValue();
    PropertyBean newP = (PropertyBean) pce.getNewValue();

    try{

      if (oldP == null){
        if (newP != null){
          repos.add(newP);
        }
      }else if (newP == null){
        repos.remove(oldP);
      }else{
        repos.update(newP);
      }

    }catch(ObjectRepositoryException e){
      env.getLogger().error(e);
      // A repository failure becomes a veto; the table keeps showing the cached value, so the edit
      // appears reverted.
      throw new PropertyVetoException(e.getMessage(), pce);
    }

  }

  private void init(){

    // Loads the rows and the repository before the listener below is attached to it.
    refreshData();
    deleteAction.putValue(Action.NAME, "Delete property");
    insertAction.putValue(Action.NAME, "Create property");
    refreshAction.putValue(Action.NAME, "Refresh properties");

    // Each event is applied only when this view shows all clients or the event concerns this
    // client; depending on the type, the event object is a client name, a pair of names or a bean.
    repos.addChangeListener(new BeanRepository.ChangeListener(){
      public void repositoryChange(BeanRepository.ChangeEvent evt){
        if (evt.getEventType() == PropertyRepository.CLIENT_PROP_DELETE){ // all properties of a client deleted

          String cat = (String) evt.getObject();
          if (thiz.client == null || cat.equals(thiz.client)){
            ((PropertiesTableModel) tableModel).deleteProperties(cat);
          }

        }else if (evt.getEventType() == PropertyRepository.CLIENT_PROP_UPDATE){ // client renamed

          // Element 0 is the old client name and element 1 the new one; an all-clients view just
          // reloads, while a view of the renamed client adopts the new name first so the refresh
          // queries it.
          String[] names = (String[]) evt.getObject();

          if (thiz.client == null){
            refresh();
          }else if (names[0].equals(thiz.client)){
            thiz.client = names[1];
            refresh();
          }

        }else if (evt.getEventType() == PropertyRepository.PROP_ADD){ // property added

          PropertyBean p = (PropertyBean) evt.getObject();
          if (thiz.client == null || p.getClient().equals(thiz.client)){
            tableModel.addElement(p);
          }

        }else if (evt.getEventType() == PropertyRepository.PROP_DELETE){ // property deleted

          PropertyBean p = (PropertyBean) evt.getObject();
          if (thiz.client == null || p.getClient().equals(thiz.client)){
            tableModel.deleteElement(p);
          }

        }else if (evt.getEventType() == PropertyRepository.PROP_UPDATE){ // property updated
          
          PropertyBean p = (PropertyBean) evt.getObject();
          if (thiz.client == null || p.getClient().equals(thiz.client)){
            tableModel.updateElement(p);
          }

        }
      }
    });


    // set the renderer to show the value as asterisks for password props
    int index; 

    // The value column is 2 with the client column and 1 without; the renderer and editor are
    // attached to that view column.
    if (includeClientColumn){
      index = 2;
    }else{
      index = 1;
    }

    TableColumn col = table.getColumnModel().getColumn(index);

    col.setCellRenderer(new TableCellRenderer(){

      public Component getTableCellRendererComponent(JTable table, 
                                                     Object value, 
                                                     boolean isSelected, 
                                                     boolean hasFocus,
                                                     int row, 
                                                     int column){

        // Names ending in .e with at least one character before the suffix are masked: x.e shows
        // five asterisks, while .e on its own shows its value.
        PropertyBean p = getProperty(row);
        String s = p.getName();

        if (s.length() > 2 && s.substring(s.length() - 2).equals(".e")){
          return(new JLabel("*****"));
        }else{
          return(new JLabel(p.getValue()));
        }

      }
    });

    // The editor applies the same name test and gives a password field for masked properties.
    col.setCellEditor(new PasswordAbleCellEditor());

  }
  /**
   * Form for a new property; the client row appears only for a server store, which is why the grid
   * has three rows then and two otherwise.
   */
  class NewPropertyDialog extends JDialog{
    
    NewPropertyDialog(Frame owner){

      super(owner, "New Property");
      Container panel = getContentPane();
      BorderLayout layout = new BorderLayout();
      layout.setVgap(5);
      panel.setLayout(layout);

      panel.add(new JLabel("Create a new property"), BorderLayout.NORTH);
      GridLayout gl;

      if (env.isServerStore()){
        gl = new GridLayout(3, 2);
      }else{
        gl = new GridLayout(2, 2);
      }

      gl.setHgap(5);
      gl.setVgap(5);
      JPanel centerPanel = new JPanel();
      centerPanel.setLayout(gl);
      final JTextField clientEntry = new JTextField(20);

      if (env.isServerStore()){
        centerPanel.add(new JLabel("Client:"));
        if (client != null){ // built from a specific properties node
          clientEntry.setText(client);
          // A scoped view fixes the client so the new property is created under it.
          clientEntry.setEditable(false);
        }
        centerPanel.add(clientEntry);
      }

      centerPanel.add(new JLabel("Property:"));
      final JTextField propEntry = new JTextField(20);
      centerPanel.add(propEntry);
      centerPanel.add(new JLabel("Value:"));
      final JTextField valueEntry = new JTextField(20);
      centerPanel.add(valueEntry);
      
      panel.add(centerPanel, BorderLayout.CENTER);
      JPanel southPanel = new JPanel();
      southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      JPanel buttonPanel = new JPanel();
      GridLayout buttonLayout = new GridLayout(1, 3);
      buttonLayout.setHgap(5);
      buttonPanel.setLayout(buttonLayout);

      final JButton ok = new JButton("OK");

      ok.addActionListener(new ActionListener(){
        
        public void actionPerformed(ActionEvent evt){
          // Builds the bean from the three fields; modifiers are not set here.
          PropertyBean p = new PropertyBean();
          p.setClient(clientEntry.getText());
          p.setName(propEntry.getText());
          p.setValue(valueEntry.getText());
          // The dialog hides before the add, and a repository failure is only logged.
          setVisible(false);

          try{
            repos.add(p);
         }catch(ObjectRepositoryException e){
            env.getLogger().error(e);
          }

        }
      });

      JButton cancel = new JButton("Cancel");

      cancel.addActionListener(new ActionListener(){
        
        public void actionPerformed(ActionEvent evt){
          setVisible(false);
        }
        
      });

      JButton help = new JButton("Help");
      buttonPanel.add(ok);
      buttonPanel.add(cancel);
      buttonPanel.add(help);
      southPanel.add(buttonPanel);
      panel.add(southPanel, BorderLayout.SOUTH);
      pack();
    }

  }


  /**
   * Maps the rows of elements to cells by logical column; only the value column is editable.
   */
  class PropertiesTableModel extends ElementTableModel{

    PropertiesTableModel(){
      super();
    }

    public boolean isCellEditable(int row, int col){
      // Example without the client column: view column 1 becomes 2, the value, so it is editable;
      // view column 0 becomes 1, the name, so it is not.
      if (!includeClientColumn) col++;
      return(col == 2);
    }

    public Object getValueAt(int row, int col){
      PropertyBean prop = (PropertyBean) elements.get(row);

      if (!includeClientColumn) col++;

      if (col == 0){
        return(prop.getClient() == null ? "" : prop.getClient());
      }else if(col == 1){
        return(prop.getName());
      }else if (col == 2){
        // A null value shows as the text null, while a null client shows as an empty cell.
        return(prop.getValue() == null ? "null" : prop.getValue());
      }else{
        return("");
      }

    }
    public void setValueAt(Object value, int row, int col){
      if (!includeClientColumn) col++;

      // Writes to any column other than the value are ignored.
      if (col != 2){
        return;
      }

      PropertyBean prop = (PropertyBean) elements.get(row);

      // The connector id and address are refused here with a logged message, leaving the cell
      // unchanged.
      if (prop.getName().equals("welredex.connector.id")){
        env.getLogger().error("This property can only be changed using the Connector menu");
        return;
      }

      if (prop.getName().equals("welredex.connector.address")){
        env.getLogger().error("This property can only be changed using the Connector menu");
        return;
      }

      // Edits a clone so the cached bean stays untouched; a failed update is logged and the table
      // keeps showing the old value.
      PropertyBean changed = (PropertyBean) prop.clone();
      changed.setValue(value == null ? null : value.toString());

      try{
        repos.update(changed);
      }catch(ObjectRepositoryException e){
        env.getLogger().error(e);
      }
    }

  /**
   * Drops every cached bean of the given client and notifies the table once, and only if something
   * was removed.
   */
  void deleteProperties(String client){
    boolean didOne = false;
    Iterator it = elements.iterator();

    while (it.hasNext()){
      PropertyBean p = (PropertyBean) it.next();
      if (p.getClient().equals(client)){
        it.remove();
        didOne = true;
      }
    }

    if (didOne){
      fireTableDataChanged();
    }
  }

  }

  /**
   * Returns the text of whichever field it last created, so getCellEditorValue depends on
   * getTableCellEditorComponent having run first.
   */
  class PasswordAbleCellEditor extends AbstractCellEditor
                                   implements TableCellEditor{

    private JTextField comp; 

    public Object getCellEditorValue(){
      return(comp.getText());
    }

    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column){

      PropertyBean p = getProperty(row);
      String s = p.getName();

      if (s.length() > 2 && s.substring(s.length() - 2).equals(".e")){
        // The field starts with the bean's real value, not the rendered asterisks.
        comp = new JPasswordField(p.getValue());
      }else{
        comp = new JTextField(p.getValue());
      }

      return(comp);
    }
  
  
  }

  
// Convenience method

  private PropertyBean getProperty(int row){
    // Casts the row's element from TableUI to a property bean.
    return((PropertyBean) getElement(row));
  }


}
