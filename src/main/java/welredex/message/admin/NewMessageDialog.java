/*
 * Builds a text or binary message from user input across three tabs (headers, custom properties,
 * content) and hands it to the message environment for sending. Construction lays out every widget
 * first, and the prepopulating constructor then copies an existing message bean into those
 * widgets. Content lives in shared state: the text area while it is shown, and the textContent or
 * bytesContent fields while it is hidden, switched to binary, or imported. The isTextContent and
 * showContent flags decide which of these sendMessage reads. Custom properties are kept in a
 * sorted map with a parallel key array that the inner table model reads by row, and pressing Send
 * hides the dialog only when building and sending succeed.
 */
package welredex.message.admin;

import welredex.common.StringUtils;
import welredex.common.util.SpringUtilities;
import welredex.message.MessageBean;
import welredex.message.msg.BytesMessageMA;
import welredex.message.msg.MessageException;
import welredex.message.msg.MessageMA;
import welredex.message.msg.TextMessageMA;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QATextMessage;
import welredex.message.qarepository.QAMessageHelper;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessagePropertyHelper;
import welredex.message.server.ServerConfigProperties;
import welredex.objrepos.ObjectRepositoryException;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class NewMessageDialog extends JDialog implements ServerConfigProperties
{
	private GUIEnvironment genv;
	private MessageEnvironment env;
	/**
	 * True while the content is text, and starts true to match the default text radio. It picks
	 * both the message class and whether textContent or bytesContent is sent.
	 */
	private boolean isTextContent;
	/**
	 * Holds the text body outside the text area. It is filled when content is hidden or imported,
	 * and sendMessage reads it while showContent is false.
	 */
	private String textContent;
	/**
	 * Holds the binary body, while the text area only shows its hex form and is disabled. Null
	 * means no bytes are loaded; switching to binary with empty text gives a zero-length array
	 * instead.
	 */
	private byte[] bytesContent;
	/**
	 * When false, setContentField leaves the text area untouched, so it stays empty.
	 */
	private boolean showContent;
	/**
	 * Read from the spinner at send time, in the range 0 to 9.
	 */
	private int compressionLevel;
	private JTabbedPane tabs;
	private JTextField importFileField;
	private JTextField addressField;
	private JTextField replyField;
	private JComboBox priorityField;
	private JTextField ttlField;
	private JTextArea contentField;
	private JRadioButton binaryRadio;
	private JSpinner compressionLevelSpinner;
	private JTable propsTable;
	private MessagePropertiesTableModel propsTableModel;
	/**
	 * Maps each property name to its value. The TreeMap keeps names sorted, so keys, rebuilt from
	 * its key set, gives a stable row order.
	 */
	private TreeMap props = new TreeMap();

	// Make sure this array is always sorted according
	// to the properties map.
	private Object[] keys = new Object[0];
	/**
	 * These column indices are shared by getValueAt, setValueAt and the Type-column editor set up
	 * in initProps.
	 */
	private static final int NAME_COL = 0;
	private static final int TYPE_COL = 1;
	private static final int VALUE_COL = 2;
	
	/**
	 * Passed unchanged to env.sendMessage with every message this dialog sends.
	 */
	private String originator;

	public NewMessageDialog(Frame parent, GUIEnvironment genv, String originator)
	  throws ObjectRepositoryException
	{
		super(parent, "New Message");
		this.genv = genv;
		this.env = genv.getMessageEnvironment();
		this.originator = originator;
		// init must run before initFromMessage, which writes into the widgets init creates; the
		// second constructor gets this order by chaining here first.
		init();
	}

  /**
   * Constructs a "Message" dialog prepopulated with a specified MessageBean instance's values.
   */
	public NewMessageDialog(Frame parent, GUIEnvironment genv, String originator,
	  final MessageBean mbean)
	  throws ObjectRepositoryException
	{
		this(parent, genv, originator);
		initFromMessage(mbean);
  }
	
	private void initFromMessage(final MessageBean mbean)
	{
		try
		{
			// Converts the bean into a message object, so its headers, properties and body can be
			// read through one interface.
			QAMessage msg = QAMessageHelper.toMessage(mbean);
			
			if (msg.getAddress() != null)
				addressField.setText(msg.getAddress().toString());
				
			if (msg.getReplyToAddress() != null)
				replyField.setText(msg.getReplyToAddress().toString());
				
			// Priority is boxed so setSelectedItem can match one of the Integer items built in
			// initHeaders.
			priorityField.setSelectedItem(new Integer(msg.getPriority()));
			
			long value = msg.getExpiration();
			if (value > 0) // ignore 0
			{
				// We want to translate the absolute expiration date in relative time to live.
				// We'll take the difference between the current system clock and the expiry.
				// This will take transmission time into account when the msg is resent.
				long diff = value - System.currentTimeMillis();
				// For example, an expiration 30000 ms after the current clock shows as 30000, and
				// sendMessage later adds that to the clock at send time. If the expiration has
				// already passed, the difference is negative and sendMessage sets no expiration.
				ttlField.setText("" + diff);
			}

			// Need to copy all of the properties of the message
			// to be stored in the message properties
			for (Enumeration enmr = msg.getPropertyNames(); enmr.hasMoreElements(); )
			{
				String key = (String) enmr.nextElement();
				
				// We assume that each property name is unique in the key set
				// If one of them isn't, the value will be overwritten!
				Object propValue = msg.getObjectProperty(key);
				// Values keep their original wrapper types, which the table model maps to its Type
				// column.
				props.put(key, propValue);
			}
			
			// Have to define this again seeing that we've been updating
			// the props key set in the above 'for' loop
			keys = props.keySet().toArray();
			
			// Force the table to update with all of the new properties
			// added from the above loop
			propsTableModel.fireTableDataChanged();
			
			// Any message that is not text is cast to the binary type.
			if (msg instanceof QATextMessage)
			{
				isTextContent = true;
				contentField.setText(((QATextMessage) msg).getText());
			}
			else
			{
				// Set the binary message content into the content text area
				isTextContent = false;
				binaryRadio.setSelected(true);
				contentField.setEnabled(false);
				final QABinaryMessage bmsg = (QABinaryMessage) msg;
				// Adapts the binary message to a stream so the generic reader below can pull its
				// bytes. Message errors are rethrown as IOException, which
				// setBinaryContentFromStream logs.
				InputStream is = new InputStream()
				{
					public int read() throws IOException
					{
						try
						{
							// Masking gives 0 to 255, so a 0xFF byte is not mistaken for the -1
							// end-of-stream value.
							return bmsg.readByte() & 0xFF;
						}
						catch (QAMessageException ex)
						{
							throw new IOException(ex.getMessage());
						}
					}
					public int read(byte[] flatObj) throws IOException
					{
						try
						{
							return bmsg.readBytes(flatObj);
						}
						catch (QAMessageException ex)
						{
							throw new IOException(ex.getMessage());
						}
					}
				};
				
				// Loads bytesContent and shows its hex, because showContent is still true at this
				// point.
				setBinaryContentFromStream(is);
			}
		}
		catch (MessageException ex)
		{
			// Errors are only logged, and the fields filled so far stay filled.
			genv.getLogger().error(ex);
		}
		catch (QAMessageException ex)
		{
			genv.getLogger().error(ex);
		}
	}

	private void init()
	{
		JPanel content = new JPanel();
		content.setLayout(new BorderLayout());
		// Tabs go in the centre and the buttons in the south of the same BorderLayout panel.
		initMessage(content);
		initButtons(content);
		getContentPane().add(content);
	}

	private void initButtons(JPanel content)
	{
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		JButton button = new JButton("Cancel");
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Abort the message
				setVisible(false);
			}
		});
		panel.add(button);

		button = new JButton("Send");
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// A false result leaves the dialog open so the user can correct the input; the
				// reason has already been logged.
				if (sendMessage())
					setVisible(false);
			}
		});
		panel.add(button);

		content.add(panel, BorderLayout.SOUTH);
	}

	/**
	 * Builds the message in a fixed order: body, address, reply address, priority, expiration,
	 * properties, compression, then send. It returns false at the first problem, in which case
	 * nothing is sent, and any QAMessageException in the block is logged the same way.
	 */
	private boolean sendMessage()
	{
		MessageMA msg;

		try
		{
			if (isTextContent)
			{
				String val;

				// While content is hidden the text area is empty, so the saved textContent is used
				// instead.
				if (showContent)
					val = contentField.getText();
				else
					val = textContent;

				msg = new TextMessageMA();
				((TextMessageMA) msg).setText(val);
			}
			else
			{
				msg = new BytesMessageMA();

				// A null bytesContent sends a binary message with no body.
				if (bytesContent != null)
					((BytesMessageMA) msg).writeBytes(bytesContent);
			}

			// Now set the other fields found at the top of the dialog
			String val = addressField.getText();

			// Address is the only required header; when it is empty, the message built above is
			// discarded.
			if (val.length() == 0)
			{
			  genv.getLogger().error("An address must be specified");
				return false;
			}

			msg.setAddress(QAAddress.unflatten(val));

			val = replyField.getText();
			if (val.length() > 0) // ignore if we have nothing specified
				msg.setReplyToAddress(QAAddress.unflatten(val));

			Integer priority = (Integer) priorityField.getSelectedItem();

			// No selection falls back to 4, the same default that initHeaders preselects.
			if (priority != null)
				msg.setPriority(priority.intValue());
			else // default
				msg.setPriority(4);

			val = ttlField.getText();
			if (val.length() > 0) // ignore if we have nothing specified
			{
				try
				{
					long ttl = Long.parseLong(val);
					// For example, "5000" entered at clock time T sets the expiration to T+5000.
					// Zero or a negative value sends no expiration, and "abc" logs an error and
					// aborts.
					if (ttl > 0) // ignore if zer0
						msg.setExpiration(System.currentTimeMillis() + ttl);
				}
				catch (NumberFormatException ex)
				{
					genv.getLogger().error("The time-to-live is not a valid number", ex);
					return false;
				}
			}
			
			// Time to roll with all of the properties!
			for (Iterator iter = props.entrySet().iterator(); iter.hasNext(); )
			{
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();

				// Check to make sure that the prop key is valid
				// according to Java standards
				if (! validatePropertyName(key))
					return false;

				// Okay put the property
				msg.setObjectProperty(key, entry.getValue());
			}
			
			// Check the compression level
			try
			{
				// The spinner uses a numeric model bounded 0 to 9, so its value is an Integer.
				compressionLevel = ((Integer) compressionLevelSpinner.getValue()).intValue();
			}
			catch (NumberFormatException ex)
			{
				genv.getLogger().error("The compression level is not a valid number", ex);
				return false;
			}

			// Reached only when every check above has passed.
			env.sendMessage(msg, null, originator, compressionLevel);
		}
		catch (QAMessageException ex)
		{
		  genv.getLogger().error(ex);
			return false;
		}

		return true;
	}

	private void initMessage(JPanel content)
	{
		tabs = new JTabbedPane();
		content.add(tabs, BorderLayout.CENTER);

		// Tabs appear in call order: Headers, Properties, Content.
		initHeaders();
		initProps();
		initContent();
	}

	private void initHeaders()
	{
		JPanel holder = new JPanel();
		holder.setLayout(new SpringLayout());

		holder.add(new JLabel("Address"));
		addressField = new JTextField(20);
		holder.add(addressField);

		holder.add(new JLabel("Reply Address"));
		replyField = new JTextField(20);
		holder.add(replyField);
		
		holder.add(new JLabel("Priority"));
		Object[] values = new Object[10];

		for (int i = 0; i < values.length; i++)
			values[i] = new Integer(i);

		priorityField = new JComboBox(values);
		priorityField.setSelectedItem(new Integer(4));
		holder.add(priorityField);

		holder.add(new JLabel("Time-to-live (milliseconds)"));
		ttlField = new JTextField(20);
		holder.add(ttlField);

		// The 4 rows by 2 columns must match the four label and field pairs added above.
		SpringUtilities.makeCompactGrid(holder, 4, 2, 5, 5, 5, 5);

		JPanel aligner = new JPanel();
		aligner.setLayout(new FlowLayout(FlowLayout.LEFT));
		aligner.add(holder);

		tabs.add("Headers", aligner);
	}
	
	// These properties are key,value pair which are custom and can be 
	// associated to messages (they're free-form).
	private void initProps()
	{
	  JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		Action delPropAction = new AbstractAction("Delete")
		{
			public void actionPerformed(ActionEvent e)
			{
				// Row i shows keys[i], the same array the table model reads.
				int[] selRows = propsTable.getSelectedRows();

				if (selRows.length == 0)
					return;

				// Find the props that need to be deleted
				for (int i = 0; i < selRows.length; i++)
				{
					// keys is rebuilt only after the loop, so each selected index still names the
					// entry shown in that row.
					Object key = keys[selRows[i]];
					props.remove(key);
				}
				
				keys = props.keySet().toArray();
				propsTableModel.fireTableDataChanged();
			}
		};
		
		delPropAction.putValue(Action.ACCELERATOR_KEY,
		  KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
	  
	  Action newPropAction = new AbstractAction("New Property")
		{
			public void actionPerformed(ActionEvent e)
			{
				// Placeholder key that the user is unlikely to choose
				props.put("...new property", new String(""));
				// Each change to props is followed by rebuilding keys and firing a data change,
				// which keeps the rows and the map in step.
				keys = props.keySet().toArray();
				propsTableModel.fireTableDataChanged();
			}
		};
		
		newPropAction.putValue(Action.ACCELERATOR_KEY,
		  KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));

    // Setup the buttons and position them at the top of this tab
		JButton delButton = new JButton(delPropAction);
		JButton addButton = new JButton(newPropAction);
		JPanel holder = new JPanel();
		holder.setLayout(new GridLayout(1, 2));
		holder.add(addButton);
		holder.add(delButton);

		JPanel aligner1 = new JPanel();
		aligner1.setLayout(new FlowLayout(FlowLayout.LEFT));
		aligner1.add(holder);
		panel.add(aligner1, BorderLayout.NORTH);

		// Now for the property table which will hold all of the names
		propsTableModel = new MessagePropertiesTableModel();
		propsTable = new JTable(propsTableModel);
		propsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		// Set the type column to a selection box so that
		// a type can be defined for this
		TableColumn col = propsTable.getColumnModel().getColumn(TYPE_COL);
		// The Type column is edited through a combo of the helper's type list, and the chosen item
		// reaches setValueAt as the new type.
		JComboBox comboBox = new JComboBox(MessagePropertyHelper.getPropertyTypes());
		col.setCellEditor(new DefaultCellEditor(comboBox));
		panel.add(new JScrollPane(propsTable), BorderLayout.CENTER);
		tabs.add("Properties", panel);
	}

	private void initContent()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		JRadioButton textRadio = new JRadioButton("Text content");
		binaryRadio = new JRadioButton("Binary content");
		textRadio.setSelected(true);

		ButtonGroup factory = new ButtonGroup();
		factory.add(textRadio);
		factory.add(binaryRadio);

		// Content starts shown, as text, and uncompressed; the spinner allows levels 0 to 9 in
		// steps of 1.
		showContent = true;
		final JCheckBox showContentBox = new JCheckBox("Show Content", showContent);
		compressionLevel = 0;
		compressionLevelSpinner = new JSpinner(new SpinnerNumberModel(compressionLevel, 0, 9, 1));

		JPanel holder = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		JPanel aligner = new JPanel(new GridLayout(2, 1));
		aligner.add(textRadio);
		aligner.add(binaryRadio);
		
		holder.add(aligner);
		holder.add(showContentBox);
		holder.add(new JLabel("Compression level"));
		holder.add(compressionLevelSpinner);
		
		panel.add(holder, BorderLayout.NORTH);

		contentField = new JTextArea(10, 40);
		
		showContentBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showContent = showContentBox.isSelected();

				// Hiding saves any typed text first, because the area is then cleared; binary
				// content already lives in bytesContent.
				if (!showContent)
				{
					if (isTextContent)
						textContent = contentField.getText();
					contentField.setText("");
				}
				else if (isTextContent)
					setContentField(textContent);
				else
					setContentField(convertToHex(bytesContent));
			}
		});
		
		// Add listeners to know when the content radio is being switched to another type
		isTextContent = true;

		textRadio.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				contentField.setEnabled(true);
				isTextContent = true;

				if (bytesContent != null)
				{
					// Decodes the bytes with the platform default charset; if no bytes were
					// loaded, the text area keeps its current text.
					textContent = new String(bytesContent);
					bytesContent = null;
					setContentField(textContent);
				}
			}
		});

		binaryRadio.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The area is disabled while in binary mode because it only displays hex; the real
				// bytes are in bytesContent.
				contentField.setEnabled(false);
				String val;

				if (showContent)
					val = contentField.getText();
				else // use what we've saved
					val = textContent;

				if (val != null && val.length() > 0)
				{
					// Encodes with the platform default charset; for example, "AB" becomes two
					// bytes, which are then shown in hex.
					bytesContent = val.getBytes();
					StringBuffer buf = new StringBuffer();
					StringUtils.bytesToHexString(buf, bytesContent, 0,
						bytesContent.length, 16);
					setContentField(buf.toString());
				}
				else
					bytesContent = new byte[0];

				// Clearing textContent leaves bytesContent as the only source for binary sends.
				textContent = null;
				isTextContent = false;
			}
		});

		panel.add(new JScrollPane(contentField), BorderLayout.CENTER);

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		JPanel imprtPanel = new JPanel(layout);

		// Align the components
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
		// The button keeps its natural width, and the path field added next takes the rest of the
		// row.
		c.gridwidth = GridBagConstraints.RELATIVE;

		JButton btn = new JButton("Import content");
		importFileField = new JTextField();
		importFileField.setEditable(false);
		imprtPanel.add(btn, c);

		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		imprtPanel.add(importFileField, c);

		panel.add(imprtPanel, BorderLayout.SOUTH);

		btn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				importContent();
			}
		});

		tabs.add("Content", panel);
	}

	private void setContentField(String val)
	{
		// While content is hidden, the caller's value is kept only in textContent or bytesContent,
		// for display later.
		if (showContent)
			contentField.setText(val);
	}

	private String convertToHex(byte[] bytes)
	{
		StringBuffer buf = new StringBuffer();
		// Formats every byte with the same call and width argument used when binary content is
		// loaded.
		StringUtils.bytesToHexString(buf, bytes, 0, bytes.length, 16);
		return buf.toString();
	}

	/**
	 * Loads a chosen file as text or as bytes, depending on the current content type, and then
	 * shows its path. Cancelling the chooser changes nothing.
	 */
	private void importContent()
	{
		JFileChooser chooser = new JFileChooser();
		int mode = chooser.showOpenDialog(null);

		if (mode == JFileChooser.APPROVE_OPTION)
		{
			File f = chooser.getSelectedFile();

			if (f == null)
				return;

			try
			{
				// Text mode reads characters through FileReader, which uses the platform default
				// charset.
				if (isTextContent)
				{
					FileReader reader = new FileReader(f);
					StringBuffer holder = new StringBuffer();
					try
					{
						char[] buf = new char[1024];
						int size = reader.read(buf, 0, buf.length);

						while (size != -1)
						{
							holder.append(buf, 0, size);

							// Reading stops at end of stream or after the first read that returns
							// fewer than 1024 characters.
							if (size < buf.length)
								break;

							size = reader.read(buf, 0, buf.length);
						}
					}
					finally
					{
						// Closing in finally releases the reader even when a read fails.
						reader.close();
					}

					// Set the text content and clear the bytes content
					textContent = holder.toString();
					bytesContent = null;
					setContentField(textContent);
				}
				else
				{
					FileInputStream fis = new FileInputStream(f);
					try
					{
						setBinaryContentFromStream(fis);
					}
					finally
					{
						fis.close();
					}
				}
			}
			catch (FileNotFoundException ex)
			{
				genv.getLogger().error(ex);
			}
			catch (IOException ex)
			{
				genv.getLogger().error(ex);
			}

			// This follows the catch blocks, so the path is shown whether or not reading
			// succeeded.
			importFileField.setText(f.toString());
		}
	}

	/**
	 * Reads the stream in 1024-byte chunks, appending a hex dump of each, then joins the chunks
	 * into one bytesContent array and shows the dump. For example, 2500 bytes arrive as reads of
	 * 1024, 1024 and 452, so total is 2500 and the last copy takes 452 bytes.
	 */
	private void setBinaryContentFromStream(InputStream is)
	{
		try
		{
			Vector chunks = new Vector();
			int total = 0;
			byte[] buf = new byte[1024];
			int size = is.read(buf, 0, buf.length);
			StringBuffer holder = new StringBuffer();

			while (size != -1)
			{
				// Each chunk keeps its own array, because buf is replaced before the next read
				// rather than reused.
				chunks.add(buf);
				total += size;
				StringUtils.bytesToHexString(holder, buf, 0, size, 16);

				// A short read ends the loop, and size then holds the byte count of the last
				// stored chunk.
				if (size < buf.length)
					break;

				buf = new byte[1024];
				size = is.read(buf, 0, buf.length);
			}
			
			// A final read of -1 means the last stored chunk was full
			if (size == -1)
				size = buf.length;
			
			// Set the bytes content and clear the text content
			bytesContent = new byte[total];
			// The stream's content replaces any text body, so sendMessage will use bytesContent.
			textContent = null;
			// For exactly 2048 bytes, reads of 1024, 1024 and -1 store two full chunks; the -1 was
			// turned into 1024 above, so the last copy takes a full chunk.
			Iterator iter = chunks.iterator();
			
			// An empty stream stores no chunks, giving a zero-length bytesContent and an empty
			// dump.
			if (iter.hasNext())
			{
				int pos = 0;
				byte[] chunk;
				
				while (true)
				{
					chunk = (byte[]) iter.next();
				
					if (iter.hasNext())
					{
						// Every chunk before the last is full, so its whole length is copied.
						System.arraycopy(chunk, 0, bytesContent, pos, chunk.length);
						pos += chunk.length;
					}
					else
					{
						// Only the last chunk can be partial, and size says how many of its bytes
						// are valid.
						System.arraycopy(chunk, 0, bytesContent, pos, size);
						break;
					}
				}
			}

			setContentField(holder.toString());
		}
		catch (IOException ex)
		{
			// On a read error the fields keep their earlier values, because bytesContent and
			// textContent are assigned only after reading ends.
			genv.getLogger().error(ex);
		}
	}
	
	// Check to make sure that this property name is a Java
	// identifier.
	private boolean validatePropertyName(String name)
	{
		// Empty names are rejected here because charAt(0) below would throw.
		if (name.length() == 0)
		{
			genv.getLogger().error("The property name \"" + name + "\" begins with an invalid character");
			return false;
		}

		// This will still work for properties with one character
		if (!Character.isJavaIdentifierStart(name.charAt(0)))
		{
			genv.getLogger().error("The property name \"" + name + "\" begins with an invalid character");
			return false;
		}
		
		for (int i = 1; i < name.length(); ++i)
		{
			if (!Character.isJavaIdentifierPart(name.charAt(i)))
			{
				genv.getLogger().error("The property name \"" + name + "\" contains an invalid character");
				return false;
			}
		}

		return true;
	}

	/**
	 * Backed directly by the outer props map and keys array. Rows read keys by index, so each
	 * change to props must be followed by rebuilding keys.
	 */
	class MessagePropertiesTableModel extends AbstractTableModel
	{
		private final String[] colNames = new String[] { "Name", "Type", "Value" };

		public int getRowCount()
		{
			return keys.length;
		}

		public int getColumnCount()
		{
			return colNames.length;
		}

		public String getColumnName(int columnIndex)
		{
			return colNames[columnIndex];
		}
		
		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			// Every cell is editable, including Name and Type.
			return true;
		}

		public Object getValueAt(int rowIndex, int columnIndex)
		{
			Object key = keys[rowIndex];

			if (columnIndex == NAME_COL)
			{
				return key.toString();
			}
			else if (columnIndex == TYPE_COL)
			{
				Object val = props.get(key);

				// Boxed values are reported as the matching primitive Class, such as int for
				// Integer, and strings as "string". A null value reports "Unknown".
				if (val instanceof Boolean)
					return Boolean.TYPE;
				else if (val instanceof Byte)
					return Byte.TYPE;
				else if (val instanceof Short)
					return Short.TYPE;
				else if (val instanceof Integer)
					return Integer.TYPE;
				else if (val instanceof Long)
					return Long.TYPE;
				else if (val instanceof Float)
					return Float.TYPE;
				else if (val instanceof Double)
					return Double.TYPE;
				else if (val instanceof String)
					return "string";
				else
					return "Unknown";
			}
			else if (columnIndex == VALUE_COL)
			{
				return props.get(key);
			}

			return null;
		}
		
		/**
		 * Writes an edit back to props: a Name edit renames the key, a Type edit converts the
		 * value, and a Value edit keeps the current type.
		 */
		public void setValueAt(Object value, int rowIndex, int columnIndex)
		{
			Object key = keys[rowIndex];

			if (columnIndex == NAME_COL)
			{
				// Re-entering the same name does nothing.
				if (key.equals(value))
					return;

				String name = (String) value;

				if (! validatePropertyName(name))
				{
					// Refreshing redraws the old name, since props was not changed.
					fireTableDataChanged();
					return;
				}

				// Change the assoc of the value from the previous key to the new key
				Object oldVal = props.get(key);
				props.remove(key);
				// If the new name is already in use, that entry's value is replaced and the table
				// loses one row.
				props.put(name, oldVal);
				keys = props.keySet().toArray();
				fireTableDataChanged();
			}
			else if (columnIndex == TYPE_COL)
			{
				Object oldValue = props.get(key);
				
				try
				{
					// Converts the value to the selected type; if conversion fails, the old value
					// stays and the refresh reverts the displayed type.
					props.put(key, MessagePropertyHelper.changePropertyType(value, oldValue));
				}
				catch (NumberFormatException ex)
				{
					genv.getLogger().error("Invalid value \"" + value +
					  "\" for type \"" + key + "\"");
				}
				
				fireTableDataChanged();
			}
			else if (columnIndex == VALUE_COL)
			{
				Object oldVal = props.get(key);
				
				// Null and string values take whatever the editor returns, without conversion.
				if (oldVal == null || oldVal instanceof String)
				{
					props.put(key, value);
					return;
				}

				// Changing the value to another one of a different type does NOT
				// change the type in the type column
				try
				{
					// Converts the edited value back to the existing type, so the Type column
					// keeps showing that type. If conversion fails, the old value remains, and
					// this path fires no refresh.
					props.put(key, MessagePropertyHelper.changePropertyType(
					  MessagePropertyHelper.propertyValueType(oldVal), value));
				}
				catch (NumberFormatException ex)
				{
					genv.getLogger().error(ex);
				}
			}
		}
	}
}
