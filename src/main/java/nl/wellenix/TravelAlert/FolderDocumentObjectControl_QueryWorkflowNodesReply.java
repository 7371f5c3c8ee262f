/*
 * Builds an in-memory tree from an XML reply by pull parsing: workflow nodes, object functions,
 * links, tags and nested property values. The constructor hands the parser to unpack. Each class's
 * unpack walks the events of its own element: list containers go to a nested class's unpack once
 * per child, scalar children go to XlSerializationSupport.unpackAttribute, and unrecognized
 * children go to cleanupNode. Every scalar is kept as a String, with null meaning absent, and
 * typed getters convert it on demand or throw XlException when it is null. The nested classes are
 * inner classes, so each instance is tied to an enclosing reply object.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Type FolderDocumentObjectControl_QueryWorkflowNodesReply.
 */

public class FolderDocumentObjectControl_QueryWorkflowNodesReply implements Serializable
{
	/* construction */
	public FolderDocumentObjectControl_QueryWorkflowNodesReply( XmlPullParser xmlParser ) throws XlException
	{
		// The parser must already sit where the reply's child elements follow, because unpack
		// first advances with next() and stops at the first END_TAG at its level. A parse failure
		// leaves this constructor as an XlException, so no half-built reply reaches the caller.
		unpack( xmlParser );
	}
	
	/* reset */
	public void reset( )
	{
		// Lists are cleared in place rather than replaced. A list obtained earlier from a getter
		// is emptied as well, and it then receives the entries of the next unpack.
		m_FolderDocumentObjectFunctions.clear( );
		// Null marks IsReadOnly as absent, and getIsReadOnly throws on it, so a caller reading a
		// reply that may lack the element checks isNullIsReadOnly first.
		m_IsReadOnly = null;
		m_WorkflowNodes.clear( );
	}
	
	/* unpack */
	public void unpack( XmlPullParser xmlParser ) throws XlException
	{
		// Any exception thrown inside is rewrapped as an XlException with UnpackingFailed. This
		// includes a NullPointerException from a null parser and an XlException from a nested
		// unpack. Fields filled before the failure keep their values.
		try
		{
			// Resetting first lets an object be reused. Without it, lists would keep the entries
			// of an earlier unpack, and a scalar missing from this XML would keep its old value.
			reset( );
			
			// Each pass advances one event, and text and other non-tag events are ignored. The
			// loop relies on every branch leaving the parser on the child's closing tag, so the
			// END_TAG that stops it is this element's own. Reaching END_DOCUMENT also ends the
			// loop, without an error.
			for ( int eventType = xmlParser.next( ); ( eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG ); eventType = xmlParser.next( ) )
			{
				if ( eventType == XmlPullParser.START_TAG )
				{
					String tag = xmlParser.getName( );
					// Tag names are matched case-sensitively. A repeated scalar element overwrites
					// the earlier value, while a repeated list container appends to the same list.
					if ( tag.equals( "FolderDocumentObjectFunctions" ) )
					{
						// The inner loop walks the container's children and ends at the
						// container's own END_TAG. An empty FolderDocumentObjectFunctions element
						// yields END_TAG at once and adds nothing.
						for ( int subEventType = xmlParser.next( ); ( subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG ); subEventType = xmlParser.next( ) )
						{
							if ( subEventType == XmlPullParser.START_TAG )
							{
								// Every child start tag is read as one function, whatever the
								// child element is named.
								FolderDocumentObjectFunction property = new FolderDocumentObjectFunction( );
								// The nested unpack reads up to the child's closing tag, so the
								// next event this loop sees belongs to the following sibling or to
								// the container's end.
								property.unpack( xmlParser );
								m_FolderDocumentObjectFunctions.add( property );
							}
						}
					}
					else if ( tag.equals( "IsReadOnly" ) )
					{
						// The raw text is stored unchanged; conversion to Boolean happens only in
						// getIsReadOnly.
						m_IsReadOnly = XlSerializationSupport.unpackAttribute( xmlParser );
					}
					else if ( tag.equals( "WorkflowNodes" ) )
					{
						// Same container pattern as above, producing one WorkflowNode per child
						// start tag in document order.
						for ( int subEventType = xmlParser.next( ); ( subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG ); subEventType = xmlParser.next( ) )
						{
							if ( subEventType == XmlPullParser.START_TAG )
							{
								WorkflowNode property = new WorkflowNode( );
								property.unpack( xmlParser );
								m_WorkflowNodes.add( property );
							}
						}
					}
					else
					{
						// Unrecognized elements go to cleanupNode. If they were left unconsumed,
						// their own END_TAG would end this loop early and every later sibling
						// would be lost.
						XlSerializationSupport.cleanupNode( xmlParser );
					}
				}
			}
		}
		catch ( Exception exception )
		{
			// The caught exception is passed along with UnpackingFailed, so callers get a single
			// exception type for every parse failure.
			throw new XlException( exception , XlMessagingExceptions.UnpackingFailed );
		}
	}
	
	/* members */
	private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>( );
	/**
	 * Raw element text; null means the element was absent or has been reset.
	 */
	private String m_IsReadOnly = null;
	/**
	 * Filled in document order by unpack; the getter returns this same list, not a copy.
	 */
	private ArrayList<WorkflowNode> m_WorkflowNodes = new ArrayList<WorkflowNode>( );
	
	/* getters and setters */

	public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions( )
	{
		// Returns the live list. Adding or removing entries changes this reply, and a later reset
		// or unpack clears it.
		return m_FolderDocumentObjectFunctions;
	}

	public boolean isNullIsReadOnly( )
	{
		return m_IsReadOnly == null;
	}

	/**
	 * new Boolean(String) yields true only for the text true in any letter case, and never throws
	 * for non-null text. For example, TRUE gives true, while yes or 1 give false.
	 */
	public Boolean getIsReadOnly( ) throws XlException
	{
		// An absent value raises XlException with ElementIsNull and the element name instead of
		// returning null.
		if ( m_IsReadOnly == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull , "IsReadOnly" );
		}
		return new Boolean( m_IsReadOnly );
	}
	
	/**
	 * The value must not be null, since toString would throw NullPointerException; use
	 * resetIsReadOnly to clear it. Boolean.TRUE is stored as the text true, which getIsReadOnly
	 * reads back as true.
	 */
	public void setIsReadOnly( Boolean value )
	{
		m_IsReadOnly = value.toString( );
	}

	public void resetIsReadOnly( )
	{
		m_IsReadOnly = null;
	}

	/**
	 * Live list, under the same rule as getFolderDocumentObjectFunctions.
	 */
	public ArrayList<WorkflowNode> getWorkflowNodes( )
	{
		return m_WorkflowNodes;
	}
	/* classes */
	public class DocumentPropertyValue implements Serializable
	{
		/* reset */
		public void reset( )
		{
			// Both scalars become absent and the nested list is cleared in place, which unpack
			// relies on before reading.
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues.clear( );
		}
		
		/* unpack */
		public void unpack( XmlPullParser xmlParser ) throws XlException
		{
			// A failure in this value or in any nested value is wrapped again at each level it
			// passes through, so a fault deep in the tree arrives as a chain of XlExceptions.
			try
			{
				reset( );
				
				for ( int eventType = xmlParser.next( ); ( eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG ); eventType = xmlParser.next( ) )
				{
					if ( eventType == XmlPullParser.START_TAG )
					{
						String tag = xmlParser.getName( );
						if ( tag.equals( "DocumentPropertyCode" ) )
						{
							m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "DocumentPropertyValue" ) )
						{
							m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "DocumentPropertyValues" ) )
						{
							// A DocumentPropertyValue can contain further DocumentPropertyValue
							// entries, so parsing recurses once per nesting level of the XML. For
							// example, a value holding two values, one of which holds one more,
							// builds three objects beneath this one.
							for ( int subEventType = xmlParser.next( ); ( subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG ); subEventType = xmlParser.next( ) )
							{
								if ( subEventType == XmlPullParser.START_TAG )
								{
									// As an inner class, the new value shares the enclosing reply
									// of this one.
									DocumentPropertyValue property = new DocumentPropertyValue( );
									property.unpack( xmlParser );
									m_DocumentPropertyValues.add( property );
								}
							}
						}
						else
						{
							// Skipping unknown children keeps this loop from stopping at their
							// closing tags.
							XlSerializationSupport.cleanupNode( xmlParser );
						}
					}
				}
			}
			catch ( Exception exception )
			{
				throw new XlException( exception , XlMessagingExceptions.UnpackingFailed );
			}
		}
		
		/* members */
		private String m_DocumentPropertyCode = null;
		/**
		 * Raw text of the element; it is never converted by this class.
		 */
		private String m_DocumentPropertyValue = null;
		/**
		 * Nested values in document order, possibly empty; each may hold its own nested list.
		 */
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>( );
		
		/* getters and setters */

		public boolean isNullDocumentPropertyCode( )
		{
			return m_DocumentPropertyCode == null;
		}

		/**
		 * The raw text is returned unchanged, so unlike the typed getters no conversion can fail
		 * here.
		 */
		public String getDocumentPropertyCode( ) throws XlException
		{
			if ( m_DocumentPropertyCode == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "DocumentPropertyCode" );
			}
			return m_DocumentPropertyCode;
		}
		
		/**
		 * Accepts null, which has the same effect as resetDocumentPropertyCode.
		 */
		public void setDocumentPropertyCode( String value )
		{
			m_DocumentPropertyCode = value;
		}

		public void resetDocumentPropertyCode( )
		{
			m_DocumentPropertyCode = null;
		}

		public boolean isNullDocumentPropertyValue( )
		{
			return m_DocumentPropertyValue == null;
		}

		public String getDocumentPropertyValue( ) throws XlException
		{
			if ( m_DocumentPropertyValue == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "DocumentPropertyValue" );
			}
			return m_DocumentPropertyValue;
		}
		
		/**
		 * Accepts null, which has the same effect as resetDocumentPropertyValue.
		 */
		public void setDocumentPropertyValue( String value )
		{
			m_DocumentPropertyValue = value;
		}

		public void resetDocumentPropertyValue( )
		{
			m_DocumentPropertyValue = null;
		}

		/**
		 * Live list of nested values; changes made through it persist in this object.
		 */
		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues( )
		{
			return m_DocumentPropertyValues;
		}
	}
	/**
	 * One function entry, used both directly under the reply and under each WorkflowNode, with
	 * four scalar fields kept as text. Being an inner class, it needs an enclosing reply instance,
	 * so code outside must create it as reply.new FolderDocumentObjectFunction().
	 */
	public class FolderDocumentObjectFunction implements Serializable
	{
		/* reset */
		public void reset( )
		{
			// All four fields become absent, so any field missing from the next XML reads as null.
			m_DocumentClassFunctionId = null;
			m_FolderDocumentId = null;
			m_FolderDocumentObjectFunctionDisplayMode = null;
			m_FolderDocumentObjectFunctionSessionId = null;
		}
		
		/* unpack */
		public void unpack( XmlPullParser xmlParser ) throws XlException
		{
			try
			{
				reset( );
				
				// Same event loop as the reply's: it stops at this entry's closing tag or at
				// END_DOCUMENT.
				for ( int eventType = xmlParser.next( ); ( eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG ); eventType = xmlParser.next( ) )
				{
					if ( eventType == XmlPullParser.START_TAG )
					{
						String tag = xmlParser.getName( );
						if ( tag.equals( "DocumentClassFunctionId" ) )
						{
							m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "FolderDocumentId" ) )
						{
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "FolderDocumentObjectFunctionDisplayMode" ) )
						{
							// The display mode is kept as text and turned into
							// FolderDocumentObjectFunctionDisplayMode only when read.
							m_FolderDocumentObjectFunctionDisplayMode = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "FolderDocumentObjectFunctionSessionId" ) )
						{
							m_FolderDocumentObjectFunctionSessionId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else
						{
							// Unknown children are consumed here so their end tags do not end this
							// entry early.
							XlSerializationSupport.cleanupNode( xmlParser );
						}
					}
				}
			}
			catch ( Exception exception )
			{
				// Any failure, including a null parser, becomes an XlException with
				// UnpackingFailed.
				throw new XlException( exception , XlMessagingExceptions.UnpackingFailed );
			}
		}
		
		/* members */
		private String m_DocumentClassFunctionId = null;
		private String m_FolderDocumentId = null;
		/**
		 * Text of the display mode's getValue(), or null when absent.
		 */
		private String m_FolderDocumentObjectFunctionDisplayMode = null;
		private String m_FolderDocumentObjectFunctionSessionId = null;
		
		/* getters and setters */

		public boolean isNullDocumentClassFunctionId( )
		{
			return m_DocumentClassFunctionId == null;
		}

		public String getDocumentClassFunctionId( ) throws XlException
		{
			if ( m_DocumentClassFunctionId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "DocumentClassFunctionId" );
			}
			return m_DocumentClassFunctionId;
		}
		
		public void setDocumentClassFunctionId( String value )
		{
			m_DocumentClassFunctionId = value;
		}

		public void resetDocumentClassFunctionId( )
		{
			m_DocumentClassFunctionId = null;
		}

		public boolean isNullFolderDocumentId( )
		{
			return m_FolderDocumentId == null;
		}

		public String getFolderDocumentId( ) throws XlException
		{
			if ( m_FolderDocumentId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "FolderDocumentId" );
			}
			return m_FolderDocumentId;
		}
		
		/**
		 * Accepts null, which has the same effect as resetFolderDocumentId.
		 */
		public void setFolderDocumentId( String value )
		{
			m_FolderDocumentId = value;
		}

		public void resetFolderDocumentId( )
		{
			m_FolderDocumentId = null;
		}

		public boolean isNullFolderDocumentObjectFunctionDisplayMode( )
		{
			return m_FolderDocumentObjectFunctionDisplayMode == null;
		}

		/**
		 * Conversion goes through FolderDocumentObjectFunctionDisplayMode.fromString on every call
		 * and is never done during unpack, so whatever fromString does with unexpected text
		 * happens only here.
		 */
		public FolderDocumentObjectFunctionDisplayMode getFolderDocumentObjectFunctionDisplayMode( ) throws XlException
		{
			if ( m_FolderDocumentObjectFunctionDisplayMode == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "FolderDocumentObjectFunctionDisplayMode" );
			}
			return FolderDocumentObjectFunctionDisplayMode.fromString( m_FolderDocumentObjectFunctionDisplayMode );
		}
		
		/**
		 * Stores the text of value.getValue(), the form fromString reads back; a null value throws
		 * NullPointerException.
		 */
		public void setFolderDocumentObjectFunctionDisplayMode( FolderDocumentObjectFunctionDisplayMode value )
		{
			m_FolderDocumentObjectFunctionDisplayMode = value.getValue( ).toString( );
		}

		public void resetFolderDocumentObjectFunctionDisplayMode( )
		{
			m_FolderDocumentObjectFunctionDisplayMode = null;
		}

		public boolean isNullFolderDocumentObjectFunctionSessionId( )
		{
			return m_FolderDocumentObjectFunctionSessionId == null;
		}

		public String getFolderDocumentObjectFunctionSessionId( ) throws XlException
		{
			if ( m_FolderDocumentObjectFunctionSessionId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "FolderDocumentObjectFunctionSessionId" );
			}
			return m_FolderDocumentObjectFunctionSessionId;
		}
		
		/**
		 * Accepts null, which has the same effect as resetFolderDocumentObjectFunctionSessionId.
		 */
		public void setFolderDocumentObjectFunctionSessionId( String value )
		{
			m_FolderDocumentObjectFunctionSessionId = value;
		}

		public void resetFolderDocumentObjectFunctionSessionId( )
		{
			m_FolderDocumentObjectFunctionSessionId = null;
		}
	}
	/**
	 * One node of the workflow, holding identity, colour, number and position scalars plus four
	 * child lists. Its functions reuse FolderDocumentObjectFunction and its property values reuse
	 * DocumentPropertyValue, so both are parsed exactly as they are elsewhere in the reply.
	 */
	public class WorkflowNode implements Serializable
	{
		/* reset */
		public void reset( )
		{
			// The four lists are cleared in place and the eight scalars nulled, so nothing from an
			// earlier unpack survives.
			m_DocumentPropertyValues.clear( );
			m_FolderDocumentId = null;
			m_FolderDocumentObjectFunctions.clear( );
			m_IsReadOnly = null;
			m_WorkflowNodeColor = null;
			m_WorkflowNodeId = null;
			m_WorkflowNodeLinks.clear( );
			m_WorkflowNodeNumber = null;
			m_WorkflowNodeTags.clear( );
			m_WorkflowNodeTypeId = null;
			m_WorkflowNodeXPos = null;
			m_WorkflowNodeYPos = null;
		}
		
		/* unpack */
		public void unpack( XmlPullParser xmlParser ) throws XlException
		{
			try
			{
				reset( );
				
				for ( int eventType = xmlParser.next( ); ( eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG ); eventType = xmlParser.next( ) )
				{
					if ( eventType == XmlPullParser.START_TAG )
					{
						String tag = xmlParser.getName( );
						if ( tag.equals( "DocumentPropertyValues" ) )
						{
							// Each list container in this method follows one pattern: children are
							// read in document order, one object per child start tag regardless of
							// the child's name.
							for ( int subEventType = xmlParser.next( ); ( subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG ); subEventType = xmlParser.next( ) )
							{
								if ( subEventType == XmlPullParser.START_TAG )
								{
									DocumentPropertyValue property = new DocumentPropertyValue( );
									property.unpack( xmlParser );
									m_DocumentPropertyValues.add( property );
								}
							}
						}
						else if ( tag.equals( "FolderDocumentId" ) )
						{
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "FolderDocumentObjectFunctions" ) )
						{
							for ( int subEventType = xmlParser.next( ); ( subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG ); subEventType = xmlParser.next( ) )
							{
								if ( subEventType == XmlPullParser.START_TAG )
								{
									FolderDocumentObjectFunction property = new FolderDocumentObjectFunction( );
									property.unpack( xmlParser );
									m_FolderDocumentObjectFunctions.add( property );
								}
							}
						}
						else if ( tag.equals( "IsReadOnly" ) )
						{
							// Stored as text; getIsReadOnly converts it with the same Boolean rule
							// as the reply's flag.
							m_IsReadOnly = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeColor" ) )
						{
							m_WorkflowNodeColor = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeId" ) )
						{
							m_WorkflowNodeId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeLinks" ) )
						{
							for ( int subEventType = xmlParser.next( ); ( subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG ); subEventType = xmlParser.next( ) )
							{
								if ( subEventType == XmlPullParser.START_TAG )
								{
									WorkflowNodeLink property = new WorkflowNodeLink( );
									property.unpack( xmlParser );
									m_WorkflowNodeLinks.add( property );
								}
							}
						}
						else if ( tag.equals( "WorkflowNodeNumber" ) )
						{
							// Number, colour and both positions are stored as text and parsed to
							// Long only by their getters, so malformed numbers do not fail unpack.
							m_WorkflowNodeNumber = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeTags" ) )
						{
							for ( int subEventType = xmlParser.next( ); ( subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG ); subEventType = xmlParser.next( ) )
							{
								if ( subEventType == XmlPullParser.START_TAG )
								{
									WorkflowNodeTag property = new WorkflowNodeTag( );
									property.unpack( xmlParser );
									m_WorkflowNodeTags.add( property );
								}
							}
						}
						else if ( tag.equals( "WorkflowNodeTypeId" ) )
						{
							m_WorkflowNodeTypeId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeXPos" ) )
						{
							m_WorkflowNodeXPos = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeYPos" ) )
						{
							m_WorkflowNodeYPos = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else
						{
							// Unknown children are consumed so their end tags do not end this node
							// early.
							XlSerializationSupport.cleanupNode( xmlParser );
						}
					}
				}
			}
			catch ( Exception exception )
			{
				// A failure anywhere in the node, including inside its links, tags, functions or
				// property values, is rewrapped here as UnpackingFailed.
				throw new XlException( exception , XlMessagingExceptions.UnpackingFailed );
			}
		}
		
		/* members */
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>( );
		private String m_FolderDocumentId = null;
		private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>( );
		private String m_IsReadOnly = null;
		/**
		 * Colour as decimal text, parsed by getWorkflowNodeColor.
		 */
		private String m_WorkflowNodeColor = null;
		private String m_WorkflowNodeId = null;
		/**
		 * Links in document order; each holds only a target id, which nothing in this class
		 * resolves to a WorkflowNode.
		 */
		private ArrayList<WorkflowNodeLink> m_WorkflowNodeLinks = new ArrayList<WorkflowNodeLink>( );
		private String m_WorkflowNodeNumber = null;
		private ArrayList<WorkflowNodeTag> m_WorkflowNodeTags = new ArrayList<WorkflowNodeTag>( );
		private String m_WorkflowNodeTypeId = null;
		/**
		 * Horizontal position as decimal text; WorkflowNodeYPos holds the vertical one in the same
		 * form.
		 */
		private String m_WorkflowNodeXPos = null;
		private String m_WorkflowNodeYPos = null;
		
		/* getters and setters */

		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues( )
		{
			return m_DocumentPropertyValues;
		}

		public boolean isNullFolderDocumentId( )
		{
			return m_FolderDocumentId == null;
		}

		public String getFolderDocumentId( ) throws XlException
		{
			if ( m_FolderDocumentId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "FolderDocumentId" );
			}
			return m_FolderDocumentId;
		}
		
		public void setFolderDocumentId( String value )
		{
			m_FolderDocumentId = value;
		}

		public void resetFolderDocumentId( )
		{
			m_FolderDocumentId = null;
		}

		public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions( )
		{
			return m_FolderDocumentObjectFunctions;
		}

		public boolean isNullIsReadOnly( )
		{
			return m_IsReadOnly == null;
		}

		public Boolean getIsReadOnly( ) throws XlException
		{
			if ( m_IsReadOnly == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "IsReadOnly" );
			}
			// new Boolean(String) yields true only for the text true in any letter case; for
			// example TRUE gives true, while 1 gives false.
			return new Boolean( m_IsReadOnly );
		}
		
		public void setIsReadOnly( Boolean value )
		{
			m_IsReadOnly = value.toString( );
		}

		public void resetIsReadOnly( )
		{
			m_IsReadOnly = null;
		}

		public boolean isNullWorkflowNodeColor( )
		{
			return m_WorkflowNodeColor == null;
		}

		public Long getWorkflowNodeColor( ) throws XlException
		{
			if ( m_WorkflowNodeColor == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeColor" );
			}
			// new Long(String) parses signed decimal text. For example, 255 gives 255L and -1
			// gives -1L, while ff or 1.5 throws NumberFormatException. That exception is not an
			// XlException and passes out of this method unchecked.
			return new Long( m_WorkflowNodeColor );
		}
		
		public void setWorkflowNodeColor( Long value )
		{
			// A null value throws NullPointerException; 255L is stored as the text 255.
			m_WorkflowNodeColor = value.toString( );
		}

		public void resetWorkflowNodeColor( )
		{
			m_WorkflowNodeColor = null;
		}

		public boolean isNullWorkflowNodeId( )
		{
			return m_WorkflowNodeId == null;
		}

		public String getWorkflowNodeId( ) throws XlException
		{
			if ( m_WorkflowNodeId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeId" );
			}
			return m_WorkflowNodeId;
		}
		
		public void setWorkflowNodeId( String value )
		{
			m_WorkflowNodeId = value;
		}

		public void resetWorkflowNodeId( )
		{
			m_WorkflowNodeId = null;
		}

		public ArrayList<WorkflowNodeLink> getWorkflowNodeLinks( )
		{
			return m_WorkflowNodeLinks;
		}

		public boolean isNullWorkflowNodeNumber( )
		{
			return m_WorkflowNodeNumber == null;
		}

		public Long getWorkflowNodeNumber( ) throws XlException
		{
			if ( m_WorkflowNodeNumber == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeNumber" );
			}
			// Same parsing as the colour: 12 gives 12L, and non-decimal text throws
			// NumberFormatException.
			return new Long( m_WorkflowNodeNumber );
		}
		
		public void setWorkflowNodeNumber( Long value )
		{
			m_WorkflowNodeNumber = value.toString( );
		}

		public void resetWorkflowNodeNumber( )
		{
			m_WorkflowNodeNumber = null;
		}

		public ArrayList<WorkflowNodeTag> getWorkflowNodeTags( )
		{
			return m_WorkflowNodeTags;
		}

		public boolean isNullWorkflowNodeTypeId( )
		{
			return m_WorkflowNodeTypeId == null;
		}

		public String getWorkflowNodeTypeId( ) throws XlException
		{
			if ( m_WorkflowNodeTypeId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeTypeId" );
			}
			return m_WorkflowNodeTypeId;
		}
		
		public void setWorkflowNodeTypeId( String value )
		{
			m_WorkflowNodeTypeId = value;
		}

		public void resetWorkflowNodeTypeId( )
		{
			m_WorkflowNodeTypeId = null;
		}

		public boolean isNullWorkflowNodeXPos( )
		{
			return m_WorkflowNodeXPos == null;
		}

		public Long getWorkflowNodeXPos( ) throws XlException
		{
			if ( m_WorkflowNodeXPos == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeXPos" );
			}
			// The text must fit a long, so anything beyond 9223372036854775807 throws
			// NumberFormatException rather than an XlException.
			return new Long( m_WorkflowNodeXPos );
		}
		
		public void setWorkflowNodeXPos( Long value )
		{
			m_WorkflowNodeXPos = value.toString( );
		}

		public void resetWorkflowNodeXPos( )
		{
			m_WorkflowNodeXPos = null;
		}

		public boolean isNullWorkflowNodeYPos( )
		{
			return m_WorkflowNodeYPos == null;
		}

		public Long getWorkflowNodeYPos( ) throws XlException
		{
			if ( m_WorkflowNodeYPos == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeYPos" );
			}
			// Parsed like the X position; negative coordinates such as -40 are accepted as -40L.
			return new Long( m_WorkflowNodeYPos );
		}
		
		public void setWorkflowNodeYPos( Long value )
		{
			// A null value throws NullPointerException; use resetWorkflowNodeYPos to clear.
			m_WorkflowNodeYPos = value.toString( );
		}

		public void resetWorkflowNodeYPos( )
		{
			m_WorkflowNodeYPos = null;
		}
	}
	/**
	 * One link of a WorkflowNode, with its id, a sequence number parsed as Long, a target id kept
	 * as text, and a type converted through WorkflowNodeLinkType.
	 */
	public class WorkflowNodeLink implements Serializable
	{
		/* reset */
		public void reset( )
		{
			// All four fields become absent before unpack reads the next link.
			m_WorkflowNodeLinkId = null;
			m_WorkflowNodeLinkSequenceNumber = null;
			m_WorkflowNodeLinkTargetId = null;
			m_WorkflowNodeLinkType = null;
		}
		
		/* unpack */
		public void unpack( XmlPullParser xmlParser ) throws XlException
		{
			try
			{
				reset( );
				
				// Stops at this link's closing tag or at END_DOCUMENT; only start tags of children
				// are handled.
				for ( int eventType = xmlParser.next( ); ( eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG ); eventType = xmlParser.next( ) )
				{
					if ( eventType == XmlPullParser.START_TAG )
					{
						String tag = xmlParser.getName( );
						if ( tag.equals( "WorkflowNodeLinkId" ) )
						{
							m_WorkflowNodeLinkId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeLinkSequenceNumber" ) )
						{
							m_WorkflowNodeLinkSequenceNumber = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeLinkTargetId" ) )
						{
							m_WorkflowNodeLinkTargetId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeLinkType" ) )
						{
							m_WorkflowNodeLinkType = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else
						{
							// Unknown children are consumed so their end tags do not end this link
							// early.
							XlSerializationSupport.cleanupNode( xmlParser );
						}
					}
				}
			}
			catch ( Exception exception )
			{
				throw new XlException( exception , XlMessagingExceptions.UnpackingFailed );
			}
		}
		
		/* members */
		private String m_WorkflowNodeLinkId = null;
		/**
		 * Sequence number as decimal text, converted by its getter.
		 */
		private String m_WorkflowNodeLinkSequenceNumber = null;
		private String m_WorkflowNodeLinkTargetId = null;
		private String m_WorkflowNodeLinkType = null;
		
		/* getters and setters */

		public boolean isNullWorkflowNodeLinkId( )
		{
			return m_WorkflowNodeLinkId == null;
		}

		public String getWorkflowNodeLinkId( ) throws XlException
		{
			if ( m_WorkflowNodeLinkId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeLinkId" );
			}
			return m_WorkflowNodeLinkId;
		}
		
		public void setWorkflowNodeLinkId( String value )
		{
			m_WorkflowNodeLinkId = value;
		}

		public void resetWorkflowNodeLinkId( )
		{
			m_WorkflowNodeLinkId = null;
		}

		public boolean isNullWorkflowNodeLinkSequenceNumber( )
		{
			return m_WorkflowNodeLinkSequenceNumber == null;
		}

		public Long getWorkflowNodeLinkSequenceNumber( ) throws XlException
		{
			if ( m_WorkflowNodeLinkSequenceNumber == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeLinkSequenceNumber" );
			}
			// For example, text 7 gives 7L; text that is not a decimal long throws
			// NumberFormatException.
			return new Long( m_WorkflowNodeLinkSequenceNumber );
		}
		
		public void setWorkflowNodeLinkSequenceNumber( Long value )
		{
			m_WorkflowNodeLinkSequenceNumber = value.toString( );
		}

		public void resetWorkflowNodeLinkSequenceNumber( )
		{
			m_WorkflowNodeLinkSequenceNumber = null;
		}

		public boolean isNullWorkflowNodeLinkTargetId( )
		{
			return m_WorkflowNodeLinkTargetId == null;
		}

		public String getWorkflowNodeLinkTargetId( ) throws XlException
		{
			if ( m_WorkflowNodeLinkTargetId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeLinkTargetId" );
			}
			return m_WorkflowNodeLinkTargetId;
		}
		
		public void setWorkflowNodeLinkTargetId( String value )
		{
			m_WorkflowNodeLinkTargetId = value;
		}

		public void resetWorkflowNodeLinkTargetId( )
		{
			m_WorkflowNodeLinkTargetId = null;
		}

		public boolean isNullWorkflowNodeLinkType( )
		{
			return m_WorkflowNodeLinkType == null;
		}

		public WorkflowNodeLinkType getWorkflowNodeLinkType( ) throws XlException
		{
			if ( m_WorkflowNodeLinkType == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeLinkType" );
			}
			// Converted with WorkflowNodeLinkType.fromString on each call, never during unpack.
			return WorkflowNodeLinkType.fromString( m_WorkflowNodeLinkType );
		}
		
		public void setWorkflowNodeLinkType( WorkflowNodeLinkType value )
		{
			// Stores the text of value.getValue(), which getWorkflowNodeLinkType reads back
			// through fromString; a null value throws NullPointerException.
			m_WorkflowNodeLinkType = value.getValue( ).toString( );
		}

		public void resetWorkflowNodeLinkType( )
		{
			m_WorkflowNodeLinkType = null;
		}
	}
	/**
	 * One tag shown on a WorkflowNode, with a background colour parsed as Long, a position
	 * converted through WorkflowNodeTagPosition, and id, image, name and text kept as raw strings.
	 */
	public class WorkflowNodeTag implements Serializable
	{
		/* reset */
		public void reset( )
		{
			// All six fields become absent before unpack reads the next tag.
			m_WorkflowNodeTagBackgroundColor = null;
			m_WorkflowNodeTagId = null;
			m_WorkflowNodeTagImage = null;
			m_WorkflowNodeTagName = null;
			m_WorkflowNodeTagPosition = null;
			m_WorkflowNodeTagText = null;
		}
		
		/* unpack */
		public void unpack( XmlPullParser xmlParser ) throws XlException
		{
			try
			{
				reset( );
				
				// Same event loop as the other classes, ending at this tag's closing tag or at
				// END_DOCUMENT.
				for ( int eventType = xmlParser.next( ); ( eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG ); eventType = xmlParser.next( ) )
				{
					if ( eventType == XmlPullParser.START_TAG )
					{
						String tag = xmlParser.getName( );
						if ( tag.equals( "WorkflowNodeTagBackgroundColor" ) )
						{
							m_WorkflowNodeTagBackgroundColor = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeTagId" ) )
						{
							m_WorkflowNodeTagId = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeTagImage" ) )
						{
							m_WorkflowNodeTagImage = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeTagName" ) )
						{
							m_WorkflowNodeTagName = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeTagPosition" ) )
						{
							m_WorkflowNodeTagPosition = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else if ( tag.equals( "WorkflowNodeTagText" ) )
						{
							m_WorkflowNodeTagText = XlSerializationSupport.unpackAttribute( xmlParser );
						}
						else
						{
							// Unknown children are consumed so their end tags do not end this tag
							// early.
							XlSerializationSupport.cleanupNode( xmlParser );
						}
					}
				}
			}
			catch ( Exception exception )
			{
				// Any failure here is rewrapped, and then wrapped again by the WorkflowNode and
				// reply loops above it.
				throw new XlException( exception , XlMessagingExceptions.UnpackingFailed );
			}
		}
		
		/* members */
		private String m_WorkflowNodeTagBackgroundColor = null;
		private String m_WorkflowNodeTagId = null;
		/**
		 * Image content kept exactly as received; this class never decodes or interprets it.
		 */
		private String m_WorkflowNodeTagImage = null;
		private String m_WorkflowNodeTagName = null;
		private String m_WorkflowNodeTagPosition = null;
		private String m_WorkflowNodeTagText = null;
		
		/* getters and setters */

		public boolean isNullWorkflowNodeTagBackgroundColor( )
		{
			return m_WorkflowNodeTagBackgroundColor == null;
		}

		public Long getWorkflowNodeTagBackgroundColor( ) throws XlException
		{
			if ( m_WorkflowNodeTagBackgroundColor == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeTagBackgroundColor" );
			}
			// Parsed as signed decimal text; for example 16777215 gives 16777215L, while hex text
			// such as ffffff throws NumberFormatException.
			return new Long( m_WorkflowNodeTagBackgroundColor );
		}
		
		public void setWorkflowNodeTagBackgroundColor( Long value )
		{
			m_WorkflowNodeTagBackgroundColor = value.toString( );
		}

		public void resetWorkflowNodeTagBackgroundColor( )
		{
			m_WorkflowNodeTagBackgroundColor = null;
		}

		public boolean isNullWorkflowNodeTagId( )
		{
			return m_WorkflowNodeTagId == null;
		}

		public String getWorkflowNodeTagId( ) throws XlException
		{
			if ( m_WorkflowNodeTagId == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeTagId" );
			}
			return m_WorkflowNodeTagId;
		}
		
		public void setWorkflowNodeTagId( String value )
		{
			m_WorkflowNodeTagId = value;
		}

		public void resetWorkflowNodeTagId( )
		{
			m_WorkflowNodeTagId = null;
		}

		public boolean isNullWorkflowNodeTagImage( )
		{
			return m_WorkflowNodeTagImage == null;
		}

		public String getWorkflowNodeTagImage( ) throws XlException
		{
			if ( m_WorkflowNodeTagImage == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeTagImage" );
			}
			return m_WorkflowNodeTagImage;
		}
		
		public void setWorkflowNodeTagImage( String value )
		{
			m_WorkflowNodeTagImage = value;
		}

		public void resetWorkflowNodeTagImage( )
		{
			m_WorkflowNodeTagImage = null;
		}

		public boolean isNullWorkflowNodeTagName( )
		{
			return m_WorkflowNodeTagName == null;
		}

		public String getWorkflowNodeTagName( ) throws XlException
		{
			if ( m_WorkflowNodeTagName == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeTagName" );
			}
			return m_WorkflowNodeTagName;
		}
		
		public void setWorkflowNodeTagName( String value )
		{
			m_WorkflowNodeTagName = value;
		}

		public void resetWorkflowNodeTagName( )
		{
			m_WorkflowNodeTagName = null;
		}

		public boolean isNullWorkflowNodeTagPosition( )
		{
			return m_WorkflowNodeTagPosition == null;
		}

		public WorkflowNodeTagPosition getWorkflowNodeTagPosition( ) throws XlException
		{
			if ( m_WorkflowNodeTagPosition == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeTagPosition" );
			}
			// Converted with WorkflowNodeTagPosition.fromString on each call, so unexpected stored
			// text affects only this getter.
			return WorkflowNodeTagPosition.fromString( m_WorkflowNodeTagPosition );
		}
		
		public void setWorkflowNodeTagPosition( WorkflowNodeTagPosition value )
		{
			// Stores the text of value.getValue(); a null value throws NullPointerException.
			m_WorkflowNodeTagPosition = value.getValue( ).toString( );
		}

		public void resetWorkflowNodeTagPosition( )
		{
			m_WorkflowNodeTagPosition = null;
		}

		public boolean isNullWorkflowNodeTagText( )
		{
			return m_WorkflowNodeTagText == null;
		}

		public String getWorkflowNodeTagText( ) throws XlException
		{
			if ( m_WorkflowNodeTagText == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull , "WorkflowNodeTagText" );
			}
			return m_WorkflowNodeTagText;
		}
		
		/**
		 * Accepts null, which has the same effect as resetWorkflowNodeTagText.
		 */
		public void setWorkflowNodeTagText( String value )
		{
			m_WorkflowNodeTagText = value;
		}

		public void resetWorkflowNodeTagText( )
		{
			m_WorkflowNodeTagText = null;
		}
	}
}
