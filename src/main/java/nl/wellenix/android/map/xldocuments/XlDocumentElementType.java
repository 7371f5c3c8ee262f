/*
 * Lists the kinds of document element that an XlDocumentElement can carry. The kinds include
 * paired Begin/End markers for columns, lists, blocks, alert blocks and input lists. Java
 * serializes enum constants by name, so renaming one breaks reading any stored element that uses
 * it.
 */
package nl.wellenix.android.map.xldocuments;

public enum XlDocumentElementType
{
	XlDocumentElementType_Header,
	XlDocumentElementType_Text,
	XlDocumentElementType_Image,
	XlDocumentElementType_Spacer,
	XlDocumentElementType_Line,
	XlDocumentElementType_Url,
	XlDocumentElementType_Audio,
	XlDocumentElementType_YouTubeVideo,
	XlDocumentElementType_InputProperty,
	XlDocumentElementType_InsertProperty,
	XlDocumentElementType_FileLink,
	XlDocumentElementType_BeginColumns,
	XlDocumentElementType_BeginList,
	XlDocumentElementType_ColumnBreak,
	XlDocumentElementType_EndColumns,
	XlDocumentElementType_EndList,
	XlDocumentElementType_OutputProperty,
	XlDocumentElementType_Video,
	XlDocumentElementType_Button,
	XlDocumentElementType_Html,
	XlDocumentElementType_BeginBlock,
	XlDocumentElementType_EndBlock,
	XlDocumentElementType_BeginAlertBlock,
	XlDocumentElementType_EndAlertBlock,
	XlDocumentElementType_BeginInputList,
	XlDocumentElementType_InputListItem,
	XlDocumentElementType_EndInputList,
	XlDocumentElementType_Graph,
	XlDocumentElementType_Map
}
