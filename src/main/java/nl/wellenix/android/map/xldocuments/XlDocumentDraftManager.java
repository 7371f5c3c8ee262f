package nl.wellenix.android.map.xldocuments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.android.R;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;

/**
 * Keeps all drafts of the app in one private serialized file and moves field values between input
 * views and draft items.
 */
public class XlDocumentDraftManager
{
	// Global variables
	private Context _context;
	private MapLibraryService _mapLibraryService;
	private String _organisationCode;

	// Constants
	final private String FILENAME_DRAFTS = "XLW-DOCUMENT-DRAFTS";
	
	// Constructor
	/**
	 * XlDocumentDraftManager
	 *
	 * @param context
	 * @param mapLibraryService
	 * @param organisationCode
	 */
	public XlDocumentDraftManager(Context context, MapLibraryService mapLibraryService, String organisationCode)
	{
		// Set global variables
		_context = context;
		_mapLibraryService = mapLibraryService;
		_organisationCode = organisationCode;
	}
	
	/**
	 * get all document drafts
	 * 
	 * @return
	 */
	public ArrayList<XlDocumentDraft> getDocumentDraftList()
	{
		// Create empty list
		ArrayList<XlDocumentDraft> documentDrafts = new ArrayList<XlDocumentDraft>();
		
		// Check if file exists
		if (fileExist(FILENAME_DRAFTS))
		{
			// Read document drafts; keep the empty list when the file cannot be read
			Object storedDrafts = readFromFile(FILENAME_DRAFTS);
			if (storedDrafts != null)
			{
				documentDrafts = (ArrayList<XlDocumentDraft>) storedDrafts;
			}
		}
		
		return documentDrafts;
	}
	
	/**
	 * save document to draft
	 * 
	 * @param documentTitle
	 * @param creationDate
	 * @param folderId
	 * @param folderDocumentId
	 * @param inputProperties
	 * @param draftId
	 */
	public void saveDocumentAsDraft(String documentTitle, Date creationDate, String folderId, String folderDocumentId, ConcurrentHashMap<String, InputDocumentValue> inputProperties, String draftId)
	{
		// Load, change and write back run under one lock so two saves or removes on this manager
		// cannot overwrite each other's changes.
		synchronized (this)
		{
			// Get document drafts
			ArrayList<XlDocumentDraft> documentDrafts = getDocumentDraftList();
			
			// Check if new
			XlDocumentDraft documentDraft = null;
			// An empty draftId always creates a new draft; a null one throws here.
			if (!draftId.isEmpty())
			{
				// Get existing document draft
				for (XlDocumentDraft currentDocumentDraft : documentDrafts)
				{
					// Check if document draft is found
					if (currentDocumentDraft.getDraftId().equals(draftId))
					{
						documentDraft = currentDocumentDraft;
					}
				}
				
				// An existing draft has its items replaced, not merged, so fields left out of this
				// save disappear from the draft.
				if (documentDraft != null)
				{
					// Reset items
					documentDraft.getDocumentDraftItems().clear();
				}
			}
			
			// No match for a given draftId also leads to a new draft with a new UUID, not the one
			// passed in.
			if (documentDraft == null)
			{
				// Create new document draft
				documentDraft = new XlDocumentDraft(documentTitle, creationDate, folderId, folderDocumentId);
				
				// Add a new document draft to the list
				documentDrafts.add(documentDraft);
			}
		
			// Run trough all input properties
			for (InputDocumentValue inputProperty : inputProperties.values())
			{
				// Check if property is valid
				if (inputProperty.getDocumentProperty() != null)
				{
					// Check if input property is 'not' a special property
					if (!inputProperty.getDocumentProperty().getdocumentPropertyCode().equals("insert"))
					{
						// Create new document draft item
						XlDocumentDraftItem documentDraftItem = new XlDocumentDraftItem(inputProperty.getDocumentProperty().getDocumentPropertyType(), inputProperty.getDocumentProperty().getdocumentPropertyCode(), getPropertyValue(inputProperty));
						
						// Add item to document draft
						documentDraft.getDocumentDraftItems().add(documentDraftItem);
					}
				}
			}
			
			// Write all document drafts back to file
			writeToFile(FILENAME_DRAFTS, documentDrafts);
		}
	}
	
	/**
	 * restore draft
	 * 
	 * @param inputProperties
	 * @param draftId
	 */
	public void restoreInputFormFromDraftId(ConcurrentHashMap<String, InputDocumentValue> inputProperties, String draftId)
	{
		// Get document draft
		XlDocumentDraft documentDraft = getDocumentDraftByDraftId(draftId);
		
		// An unknown draftId leaves the form unchanged.
		if (documentDraft != null)
		{
			// Run trough all items
			for (XlDocumentDraftItem documentDraftItem : documentDraft.getDocumentDraftItems())
			{
				// Set property value
				setPropertyValue(documentDraftItem, inputProperties);
			}
		}
	}
	
	/**
	 * restore document from draft
	 * 
	 * @param inputProperties
	 * @param folderDocumentId
	 */
	public void restoreInputFormFromFolderDocumentId(ConcurrentHashMap<String, InputDocumentValue> inputProperties, String folderDocumentId)
	{
		// Get document draft
		XlDocumentDraft documentDraft = getDocumentDraftByFolderDocumentId(folderDocumentId);
		
		if (documentDraft != null)
		{
			// Run trough all items
			for (XlDocumentDraftItem documentDraftItem : documentDraft.getDocumentDraftItems())
			{
				// Set property value
				setPropertyValue(documentDraftItem, inputProperties);
			}
		}
	}
	
	/**
	 * get document draft by id
	 * 
	 * @return
	 */
	public XlDocumentDraft getDocumentDraftByDraftId(String draftId)
	{
		// Get document draft
		ArrayList<XlDocumentDraft> documentDrafts = getDocumentDraftList();
		for (XlDocumentDraft currentDocumentDraft : documentDrafts)
		{
			// Returns the first match; draft ids are random UUIDs, so a second match is not
			// expected.
			if (currentDocumentDraft.getDraftId().equals(draftId))
			{
				return currentDocumentDraft;
			}
		}
		
		return null;
	}
	
	/**
	 * get document draft by folder document id
	 * 
	 * @return
	 */
	public XlDocumentDraft getDocumentDraftByFolderDocumentId(String folderDocumentId)
	{
		// Get document draft
		ArrayList<XlDocumentDraft> documentDrafts = getDocumentDraftList();
		for (XlDocumentDraft currentDocumentDraft : documentDrafts)
		{
			// Returns the first draft of that folder document, even if several drafts refer to it;
			// a draft with a null folder document id throws here.
			if (currentDocumentDraft.getFolderDocumentId().equals(folderDocumentId))
			{
				return currentDocumentDraft;
			}
		}
		
		return null;
	}
	
	/**
	 * remove a document draft from list
	 * 
	 * @param draftId
	 */
	public void removeDocumentDraft(String draftId)
	{
		synchronized (this)
		{
			// Get document drafts
			ArrayList<XlDocumentDraft> documentDrafts = getDocumentDraftList();
			
			// Find document draft
			Iterator<XlDocumentDraft> xlDocumentDraftIterator = documentDrafts.iterator();
			// Iterator.remove is used because removing from the list inside a for-each would throw
			// ConcurrentModificationException.
			while (xlDocumentDraftIterator.hasNext())
			{
				XlDocumentDraft currentDraft = xlDocumentDraftIterator.next();
				if (currentDraft.getDraftId().equals(draftId))
				{
					xlDocumentDraftIterator.remove();
				}
			}
			
			// Write all document drafts back to file
			writeToFile(FILENAME_DRAFTS, documentDrafts);
		}
	}
	
	/**
	 * write to file by serialization
	 * 
	 * @param fileName
	 * @param objectWithData
	 */
	private void writeToFile(String fileName, Object objectWithData)
	{
		// Failures are only logged; the caller is not told the drafts were not saved.
		try
		{
			// Open output stream
			FileOutputStream outputStream = _context.openFileOutput(fileName, Context.MODE_PRIVATE);
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
			
			// Write data to file
			objectOutputStream.writeObject(objectWithData);
			
			// Close stream
			objectOutputStream.close();
		}
		catch (FileNotFoundException e)
		{
			// Log error
			SentryLogcatAdapter.w("XlError", "Error: File Not Found " + fileName);
		}
		catch (IOException e)
		{
			// Log error
			SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
		}
		catch (Exception e)
		{
			// Log error
			SentryLogcatAdapter.w("XlError", e.getMessage());
		}
	}
	
	/**
	 * read from file by serialization
	 * 
	 * @param fileName
	 */
	private Object readFromFile(String fileName)
	{
		// Stays null when reading fails; getDocumentDraftList then keeps an empty list when the
		// file exists but cannot be read.
		Object returnObject = null;
		
		// Open input stream
		try
		{
			FileInputStream inputStream = _context.openFileInput(fileName);
			ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
			
			// Read all data from file
			returnObject = objectInputStream.readObject();
			
			// Close object inputstream
			objectInputStream.close();
		}
		catch (FileNotFoundException e)
		{
		}
		catch (StreamCorruptedException e)
		{
		}
		catch (IOException e)
		{
			// Log error
			SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
		}
		catch (Exception e)
		{
			
		}
		
		return returnObject;
	}
	
	/**
	 * delete file
	 * 
	 * @param fileName
	 */
	private void deleteFile(String fileName)
	{
		// Check if file exist
		if (fileExist(fileName))
		{
			// Remove file
			_context.getFileStreamPath(fileName).delete();
		}
	}
	
	/**
	 * check if file exist
	 * 
	 * @param fileName
	 * @return
	 */
	private boolean fileExist(String fileName)
	{
		File file = _context.getFileStreamPath(fileName);
		
		// getFileStreamPath resolves the name inside the app's private files directory, the same
		// place openFileOutput writes to.
		if (file.exists() == true)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * get property value
	 * 
	 * @param inputProperty
	 * @return
	 */
	private String getPropertyValue(InputDocumentValue inputProperty)
	{
		// Create return value
		String draftPropertyValue = "";
		
		// Get property value
		switch (inputProperty.getDocumentProperty().getDocumentPropertyType())
		{
			// Each case assumes the view class that the form builds for that type; a different
			// view throws ClassCastException here.
			case BOOL:
				draftPropertyValue = String.valueOf(((CheckBox)inputProperty.getInputItem()).isChecked());
				break;
			case DATETIME:
			case DATE:
			case TIME:
				try
				{
					// Get time view
					TextView timeView = (TextView) inputProperty.getInputItem();
	
					// Define calendar item
					SimpleDateFormat formatter;
					Date date;
	
					// Create date from string
					if (inputProperty.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.DATE))
					{
						formatter = new SimpleDateFormat("dd MMMM yyyy");
					}
					else if (inputProperty.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.TIME))
					{
						formatter = new SimpleDateFormat("HH:mm");
					}
					else
					{
						formatter = new SimpleDateFormat("dd MMMM yyyy HH:mm");
					}
					// An empty text makes parse throw ParseException, so an empty date field is
					// saved as an empty string.
					date = formatter.parse(timeView.getText().toString());
	
					// Set time
					if (!timeView.getText().toString().isEmpty())
					{
						// Dates are stored as epoch milliseconds, for example "dd MMMM yyyy" text
						// turns into a long such as 1700000000000 at local midnight.
						draftPropertyValue = String.valueOf(date.getTime());
					}
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				break;
	
			case RANGE:
				draftPropertyValue = String.valueOf(((SeekBar) inputProperty.getInputItem()).getProgress());
				break;
	
			case INTEGER:
			case FLOAT:
			case TEXT:
			case STRING:
				if (inputProperty.getInputItem() instanceof EditText)
				{
					// Get text view
					EditText textView = (EditText) inputProperty.getInputItem();
	
					// Check if empty
					if (!textView.getText().toString().isEmpty())
					{
						draftPropertyValue = textView.getText().toString();
					}
				}
				break;
	
			case MULTIPLESELECT:
				// Check input type
				if (inputProperty.getInputItem() instanceof TextView)
				{
					// Get view
					TextView textView = (TextView) inputProperty.getInputItem();
					
					// Check if tag is valid
					if (textView.getTag() != null)
					{
						// For a search-based multiple select, the selected value is kept in the
						// view tag, not in its text.
						draftPropertyValue = (String) textView.getTag();
					}
				}
				else
				{
					// Get all selected checkboxes
					String values = "";
					for (CheckBox checkBox : (ArrayList<CheckBox>) inputProperty.getInputItem())
					{
						// Check if checked
						if (checkBox.isChecked())
						{
							// Checked checkbox view ids are joined with commas, for example ids 3
							// and 7 give "3,7"; the last comma is cut off below.
							values += checkBox.getId() + ",";
						}
					}
					
					// Check if there is a value
					if (values.length() > 0)
					{
						draftPropertyValue = values.substring(0, values.length() - 1);
					}
				}
				break;
	
			case IMAGE:
				// Drawings are saved as lossless PNG, photos below as JPEG quality 80; both as hex
				// text of the compressed bytes.
				if (inputProperty.getInputItem() instanceof XlDrawingView)
				{
					// Convert image to hex string
					try
					{
						XlDrawingView drawingView = (XlDrawingView) inputProperty.getInputItem();
						ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
						Bitmap bitmap = drawingView.getBitmap();
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
						byteArrayOutputStream.flush();
						draftPropertyValue = XlConversion.byteArrayToHex(byteArrayOutputStream.toByteArray());
						byteArrayOutputStream.close();
					}
					catch (Exception e)
					{
					}
				}
				else if (inputProperty.getInputItem() instanceof ImageView)
				{
					// Convert image to hex string
					try
					{
						ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
						Bitmap bitmap = ((BitmapDrawable) ((ImageView) inputProperty.getInputItem()).getDrawable()).getBitmap();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
						draftPropertyValue = XlConversion.byteArrayToHex(byteArrayOutputStream.toByteArray());
						byteArrayOutputStream.flush();
						byteArrayOutputStream.close();
					}
					catch (Exception e)
					{
					}
				}
				break;
		}
		
		// Types without a case, and failed conversions, give an empty string.
		return draftPropertyValue;
	}
	
	/**
	 * set property value
	 * 
	 * @param documentDraftItem
	 * @param inputProperties
	 */
	private void setPropertyValue(XlDocumentDraftItem documentDraftItem, ConcurrentHashMap<String, InputDocumentValue> inputProperties)
	{
		// Run trough all input properties
		for (InputDocumentValue inputProperty : inputProperties.values())
		{
			// Check if property is valid
			if (inputProperty.getDocumentProperty() != null)
			{
				// Check if input property is 'not' a special property
				if (!inputProperty.getDocumentProperty().getdocumentPropertyCode().equals("insert"))
				{
					// Only the field with the same property code gets the value; there is no match
					// by position.
					if (inputProperty.getDocumentProperty().getdocumentPropertyCode().equals(documentDraftItem.getDocumentPropertyCode()))
					{
						try
						{
							// Set property value
							switch (inputProperty.getDocumentProperty().getDocumentPropertyType())
							{
								case BOOL:
									((CheckBox) inputProperty.getInputItem()).setChecked(Boolean.parseBoolean(documentDraftItem.getDocumentPropertyValue()));
									break;
								case DATETIME:
								case DATE:
								case TIME:
									// Set property value
									Date itemDate = new Date(Long.parseLong(documentDraftItem.getDocumentPropertyValue()));
									
									// Get time view
									SimpleDateFormat dateFormat;
									if (inputProperty.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.DATE))
									{
										dateFormat = new SimpleDateFormat("dd MMMM yyyy");
									}
									else if (inputProperty.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.TIME))
									{
										dateFormat = new SimpleDateFormat("HH:mm");
									}
									else
									{
										dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm");
									}
									((TextView) inputProperty.getInputItem()).setText(dateFormat.format(itemDate));
									break;
					
								case INTEGER:
								case FLOAT:
								case TEXT:
								case STRING:
									((EditText) inputProperty.getInputItem()).setText(documentDraftItem.getDocumentPropertyValue());
									break;
					
								case RANGE:
									((SeekBar) inputProperty.getInputItem()).setProgress(Integer.parseInt(documentDraftItem.getDocumentPropertyValue()));
									break;
					
								case MULTIPLESELECT:
									// Check input type
									if (inputProperty.getInputItem() instanceof TextView)
									{
										// Create manager
										final XlDocumentObjectManager documentObjectManager = new XlDocumentObjectManager(_context, _mapLibraryService, _organisationCode);
										
										// Get text view
										((TextView) inputProperty.getInputItem()).setTag(documentDraftItem.getDocumentPropertyValue());
										final TextView textView = ((TextView) inputProperty.getInputItem());
										// The tag holds the stored value right away; the shown
										// text is filled in later by the search callback.
										textView.setTag(documentDraftItem.getDocumentPropertyValue());
										
										// Read search item
										documentObjectManager.readSearchItemsByRule(documentDraftItem.getDocumentPropertyValue(), (String)textView.getTag(R.id.input_rulecode), new XlDocumentObjectManager.FolderDocumentControlReadSearchItemListener()
										{
											@Override
											public void onSearchItemRead(String id, String value)
											{
												// Check if value is found
												if (!value.isEmpty())
												{
													// Set text
													textView.setText(value);
												}
											}
										});
									}
									else
									{
										// Get selected checkboxes
										String[] draftPropertyValues = documentDraftItem.getDocumentPropertyValue().split(",");
										
										// Run trough all checkboxes to set property
										for (CheckBox checkBox : (ArrayList<CheckBox>) inputProperty.getInputItem())
										{
											// Check if fake checkbox
											if (checkBox.getTag() != null)
											{
												// A checkbox tagged "fake" gets the full array of
												// stored values as its tag and flips its checked
												// state.
												if (checkBox.getTag().toString().equals("fake"))
												{
													// Create fake checkbox propertyvalues
													checkBox.setTag(draftPropertyValues);
													checkBox.setChecked(!checkBox.isChecked());
												}
											}
											
											// Check if checked
											for (String draftPropertyValue : draftPropertyValues)
											{
												// Stored values are matched against view ids, so
												// they only restore when ids are the same as at save
												// time.
												if (draftPropertyValue.equals(String.valueOf(checkBox.getId())))
												{
													checkBox.setChecked(true);
												}
											}
										}
									}
									break;
								case IMAGE:
									// Convert hex string to image
									byte[] imageByteArray =  XlConversion.hexToByteArray(documentDraftItem.getDocumentPropertyValue());
									// A failed decode gives a null bitmap, which is still passed
									// to the view.
									Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
									
									if (inputProperty.getInputItem() instanceof XlDrawingView)
									{
										((XlDrawingView)inputProperty.getInputItem()).setBitmap(bitmap);
									}
									else
									{
										((ImageView)inputProperty.getInputItem()).setImageBitmap(bitmap);
									}
									break;
							}
						}
						catch (Exception e)
						{
						}
					}
				}
			}
		}		
	}
}
