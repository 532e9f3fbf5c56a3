package IxroTor;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.ACommand;
import com.progamma.is.Glb;
import com.progamma.is.IDPanel;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * <p><b>Object Inspector Description</b></p>
 * 
 * This document provides static procedures that prepare forms, add runtime commands and row buttons
 * to their panels and handle the execution of those commands and buttons.
 * 
 * You don't need to store instances of this document: call the procedures directly,
 * e.g. {@code FormTools.HandleCommand(...)}.
 */
public class FormTools extends IDDocument{

	// Definitions section
	
	/**
	 * <p align="justify"> Reference to the top level window.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * <p align="justify"> Reference to the in memory DB that hosts temporary documents.
	 */
	private IMDBObj IMDB;
	/**
	 * <p align="justify"> Implemented to support a dynamic class name.
	 */
	private static String ClassName = null;
	/**
	 * <p align="justify"> Maximum number of scroll variables.
	 */
	public static int MAX_VARS = 0;
	/**
	 * <p align="justify"> Number of object variables in the base document.
	 */
	public static int BASE_VARS = 0;
	/**
	 * <p align="justify"> Number of collections in the base document.
	 */
	public static int BASE_COLLS = 0;
	
	private static DOMDObj MDOFormTools=null;

	public static void ImdbInit(IMDBObj IMDB) {

	}
	
	public FormTools() {

	}

	public FormTools(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}
	
	/**
	 * Takes the given frame the first time only. The IMDB is replaced when none is set yet or when
	 * the new one reports a larger DBSize, and references are then pushed to every collection. A
	 * null imdb never counts as a change.
	 */
	public void SetMainFrm(Object mainfrm,Object imdb) {
		boolean IMDBChanged = (imdb!=null) && (IMDB==null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize());

		if (MainFrm==null || IMDBChanged) {
			if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			
			// Alloc vars array (unique)
			if (aVars==null) {
				// aVars is allocated once, with MAX_VARS+BASE_VARS slots, and the metadata
				// initialiser runs only then.
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			DOMDObj MD = GetMD();
			// Need to propagate references to all collections too
			for (int i = 1; i<=MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
			super.SetMainFrm(mainfrm,imdb);
		}	
		
	}
	
	public Object GetMainFrm() {
		return MainFrm;
	}
	
	public IDDocHelper GetDocHelper() {
		if (MainFrm!=null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}
	
	public void RefreshUI() {
		if (MainFrm!=null)
			MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList() {
		if (MainFrm!=null)
			return (LinkedList)MainFrm.DOModifiedList;
		else
			return null;
	}
	public java.util.HashMap GetSchemaCache() {
		if (MainFrm!=null)
			return (java.util.HashMap)MainFrm.SchemaCache;
		else
			return null;
	}
	
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}

	/**
	 * The metadata is built once and shared by all instances. It is synchronized so that
	 * concurrent first calls do not build it twice.
	 */
	synchronized static public DOMDObj GetDOMD_FormTools() {
		
		if (MDOFormTools!=null) {
			return MDOFormTools;
		}
		
		MDOFormTools=new DOMDObj();

		MDOFormTools.ObjTag="FormTools";
		MDOFormTools.ObjGUID="B5F6CDA8-7623-47AD-A3FF-F83D107A7F25";
	
		MDOFormTools.UIName="Form Tools";
		
		MDOFormTools.Services=0;
		MDOFormTools.BaseProps=0;
		MDOFormTools.BaseColls=0;
		
		MDOFormTools.SetNumProp(0);
		
		MDOFormTools.SetNumColl(0);
	
		return MDOFormTools;
	}

	/**
	 * <p>Return the Metadata that describes this document.</p>
	 *
	 * @uicategory Miscellaneous
	 */
	public DOMDObj GetMD() {
		DOMDObj md=GetDOMD_FormTools();
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}

	/**
	 * <p>Returns the Metadata with the specified name for this document.</p>
	 *
	 * @uicategory Miscellaneous
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[FormTools.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * <p>Creates an instance of the desired document contained by the component.</p>
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// If the component cannot create the class, it falls back to the main frame. If both
			// return null, d.SetMainFrm throws and null is returned.
			if (d==null && (MainFrm!=null)) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[FormTools.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}
	/**
	 * Initialize default values in this instance.
	 * @uicategory Creation
	 */
	public void InitDefaults() {
		super.InitDefaults();
	}
	
	/**
	 * Initialize default members of this instance and meta model.
	 * @uicategory Initialization
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
		
	}
	
	/**
	 * <p>Sets the specified property value.</p> 
	 * 
	 * @param Idx 1-based index of the property.
	 * @param NewValue New value for the property.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
	}
	
	/**
	 * <p>Get a collection by index.</p>
	 * 
	 * @return The collection with the specified 1-based index.
	 */
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}
	
	/**
	 * <p>Define the query inside components (not automatic).</p>
	 * 
	 * @param SqlText SQL statement.
	 * @param MasterTableAlias Alias of the master table.
	 * @param ColAssignment A LinkedList with a ColAssignment object for each property.
	 * @uicategory Data Access
	 */	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		return;
	}
		

	
	/**
	 * <p>Builds the SQL statement used to load this document.</p>
	 * 
	 * @param SQLStmt Out-parameter: the SQL statement.
	 * @param ColAssignment A LinkedList with a ColAssignment object for each property.
	 * @param Coll Calling collection for this document instance.
	 * @param DummyDoc Dummy document used to ask for an additional where clause.
	 * @uicategory Data Access
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {

		String[] SqlText=new String[6];
		if(SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		} else {
			StringBuffer SQL = new StringBuffer();
			for (int i=0; i<6; i++) {
				if (SqlText[i]!=null) {
					SQL.append(SqlText[i]);
					if (i==2) {
						// ask the document for an additional where clause
						IDVariant AddWC = new IDVariant(); // Additional where clause
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if (AddWC.stringValue().length()>0) {
							if (SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");
							SQL.append(AddWC);
						}
					}
				}
			}
			SQLStmt.set(new IDVariant(SQL.toString()));
			// Note the absence of ; at the end
		}

	}
	
	/**
	 * <p>Internal validations.</p>
	 * 
	 * @param Reason Reason for the validation (insert,update,delete).
	 * @param bError Out-parameter: Whether there is a validation error for the specified reason.
	 * @uicategory Validation
	 */
	
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	
	/**
	 * <p>Specifies the SQL expression used to persist a given property.</p>
	 * 
	 * @param PropIdx 1-based index of the property.
	 * @return The SQL expression for the property or an empty string.
	 */
	
	public String GetDBExpr(int PropIdx) {
		return "";
	}
		
	public static FormTools CreateFormTools() {
		return CreateFormTools(null,null);
	}
	
	public static FormTools CreateFormTools(Object mainfrm,Object imdb) {
		return CreateFormTools(mainfrm,imdb, null);
	}
	
	/**
	 * With no ClassName set, a plain FormTools is built. Otherwise an instance is created through
	 * the application factory, looking up the component from the namespace before the last '.',
	 * and mainfrmCF is used when mainfrm is null. The result is null if no frame is available or
	 * the component is missing.
	 */
	public static FormTools CreateFormTools(Object mainfrm,Object imdb,Object mainfrmCF) {
		FormTools newobj = null;
		if (ClassName==null) {
			newobj = new FormTools((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			if (mainfrm==null) mainfrm=mainfrmCF;
			if (mainfrm!=null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.')==-1) {
					newobj = (FormTools)app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null) {
						newobj = (FormTools) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					} else {
						app.getDTTObj().AddMsg(1,"",191,"CreateFormTools","Can't find component "+CompNameSpace+" while handling FormTools class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return newobj;
	}
	
	synchronized public static void SetClassName(String cn) {
		ClassName = cn;
	}
	
	static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {

		DOMDObj MD=GetDOMD_FormTools();
		
		DOMDProp MPR=MD.GetProp(PropIdx.intValue());
		
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}	
		
	}
	
	/**
	  * <p align="justify">Displays a Form as defined in UI Designer</p>
	  * 
	  * <p>This method opens the Form for this document (defined in UI Designer), possibly with the current document bound to it.
	  * If something goes wrong, then the returned form will be null.</p>
	  * 
	  * @return The new Form, possibly bound to this Document. If something goes wrong, it returns null.
	  * @uicategory Display
	  */
	
	public WebForm Show(int OpenAs) {

		DOMDObj MD=GetMD();

		IDVariant ClassName = new IDVariant(MD.FormName);
		
		OnShow(ClassName);
		
		if (ClassName.stringValue().length()>0) 
			return(WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this));
		else
			return(null);
	}
	
	public static boolean IsMyInstance(Object obj) {
		
		return (obj instanceof FormTools);
		
	}
	
	/**
	 * <p>Returns the class name according to the following rules:</p>
	 * <ul>
	 *   <li>If this class is fully qualified (Glb.ClassWithPackage(this)==true), 
	 *       and <i>FullName</i> is false, then return the name without package.</li>
	 *   <li>Otherwise: return this.class.getName()</li>
	 * </ul>
	 * @param FullName Set to true to include the full name with package.
	 * @uicategory Miscellaneous
	 */
	public static String GetClassName(boolean FullName) {

		// Without FullName, the package prefix and its dot are removed only when Glb reports the
		// class as package-qualified.
		return FullName? FormTools.class.getName() :
			(Glb.ClassWithPackage(FormTools.class)?
				 FormTools.class.getName().substring(FormTools.class.getPackage().getName().length()+1) :
			     FormTools.class.getName());

	}

	/**
	 * Tags the form with its main panel and type, which handleBackCommand reads later. For the
	 * four form types it adds the runtime toolbar commands once, then resets the panel collapse,
	 * caption and lockable options. Any other type gets only the reset.
	 */
	public static int PrepareTypeForms(IDVariant type, WebForm form, ACommand commandSet, IDPanel mainPanel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* PrepareTypeForms */
			form.SetObjTag(new IDVariant("mainPanel"), mainPanel);
			form.SetTag(new IDVariant("formType"), type);
			
			// The switch on a constant runs its body exactly once, so a break can jump to the
			// common exit.
			switch(1){ /* Fake loop to create a single exit point */
			default:
			
			

			if (type .equals( new IDVariant("REGISTRY_FORM")) || type .equals( new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY")) || type .equals( new IDVariant("TYPE_FORM_WITH_LIST_ONLY")) || type .equals( new IDVariant("TYPE_FORM"))){
				
				/* REGISTRY_FORM */

				if (type .equals( new IDVariant("TYPE_FORM_WITH_LIST_ONLY"), true)) {

					// Adding the list insert indicator to the panel
					AddListInsertTagToThePanel(mainPanel,MainFrm,IMDB);
				
				}

				if (!runtimeCommandAlreadyExists(commandSet,MainFrm,IMDB)) {

					/* BACK Command preparation */
					prepareBack(commandSet,form,form.GetPanel(new IDVariant(0L)),MainFrm,IMDB);

					/* REFRESH Command preparation */
					prepareRefresh(commandSet,form,form.GetPanel(new IDVariant(0L)),MainFrm,IMDB);

					/* ADD Command preparation */
					IDVariant v_CANINSERT = null;
					// The Add command is offered only when this panel flag bit (0x800000) is set,
					// which the code reads as "can insert".
					v_CANINSERT = new IDVariant((mainPanel.GetFlags(-1,0) & 0x800000) != 0);
					

					if (v_CANINSERT.booleanValue()) {
						prepareAdd(commandSet,form,mainPanel,MainFrm,IMDB);
					}

					/* SAVE Command preparation */
					prepareSave(commandSet,form,form.GetPanel(new IDVariant(0L)),MainFrm,IMDB);
				}
			
				// Only REGISTRY_FORM and TYPE_FORM start locked. The list-only and detail-only
				// types stay editable.
				mainPanel.set_Locked(type .equals( new IDVariant("REGISTRY_FORM"), true ) || type .equals( new IDVariant("TYPE_FORM"), true ));
	
			} else if (type .equals( new IDVariant("SUBFORM"))){

				//nothing

			} /* if-- on type parameter */

			//set the options to false by default 
			mainPanel.set_Collapsable(new IDVariant(0L).booleanValue());
			mainPanel.set_Collapsed(new IDVariant(0L).booleanValue());
			// Clears the caption of the frame that hosts the main panel. Parent and FrIndex must
			// therefore be set before this runs.
			mainPanel.Parent.Frames[mainPanel.FrIndex].set_Caption(new IDVariant("").stringValue());
			mainPanel.set_iLockable(new IDVariant(0L).booleanValue());	        
			
			} 
			
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "PrepareTypeForms", _e);

			return -1;

		}  
         
	}

	
	public static int prepareSave(ACommand commandSet, WebForm form, IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */

		try {
			TransCount = 0;
		
			/* prepareSave */
			ACommand v_SAVECOMMAND = null;
			v_SAVECOMMAND = new ACommand();
			
			IDVariant v_COMMANCAPTIO = null;
			v_COMMANCAPTIO = Translator.translate(new IDVariant("Save"),MainFrm,IMDB);
			
			v_SAVECOMMAND.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-floppy-o}} "),v_COMMANCAPTIO).stringValue());
			v_SAVECOMMAND.Code = computeCommandCode(new IDVariant("SAVE_"),form,panel,MainFrm,IMDB).stringValue();
			v_SAVECOMMAND.IsToolbar = new IDVariant(-1L).booleanValue();
			v_SAVECOMMAND.set_bVisible(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_SAVECOMMAND.set_bEnabled(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_SAVECOMMAND.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
			
			MainFrm.CmdObj.AppendCommand(commandSet,v_SAVECOMMAND);
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareSave", _e);

			return -1;

		}  
         
	}

	
	public static int prepareRefresh(ACommand commandSet, WebForm form, IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */

		try {
			TransCount = 0;
		
			/* prepareRefresh */
			ACommand v_REFRESCOMMAN = null;
			v_REFRESCOMMAN = new ACommand();
			
			IDVariant v_COMMANCAPTIO = null;
			v_COMMANCAPTIO = Translator.translate(new IDVariant("Refresh"),MainFrm,IMDB);
			
			v_REFRESCOMMAN.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-refresh}} "),v_COMMANCAPTIO).stringValue());
			v_REFRESCOMMAN.Code = computeCommandCode(new IDVariant("REFRESH_"),form,panel,MainFrm,IMDB).stringValue();
			v_REFRESCOMMAN.IsToolbar = new IDVariant(-1L).booleanValue();
			v_REFRESCOMMAN.set_bVisible(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_REFRESCOMMAN.set_bEnabled(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_REFRESCOMMAN.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
			
			MainFrm.CmdObj.AppendCommand(commandSet,v_REFRESCOMMAN);
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareRefresh", _e);

			return -1;

		}  
         
	}

	public static int prepareBack(ACommand commandSet, WebForm form, IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */

		try {
			TransCount = 0;
		
			/* prepareBack */
			ACommand v_BACKCOMMAND = null;
			v_BACKCOMMAND = new ACommand();
			
			IDVariant v_COMMANCAPTIO = null;
			v_COMMANCAPTIO = Translator.translate(new IDVariant("Back"),MainFrm,IMDB);
			
			v_BACKCOMMAND.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-arrow-left}} "),v_COMMANCAPTIO).stringValue());
			v_BACKCOMMAND.Code = computeCommandCode(new IDVariant("BACK_"),form,panel,MainFrm,IMDB).stringValue();
			v_BACKCOMMAND.IsToolbar = new IDVariant(-1L).booleanValue();
			v_BACKCOMMAND.set_bVisible(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_BACKCOMMAND.set_bEnabled(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_BACKCOMMAND.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
			
			MainFrm.CmdObj.AppendCommand(commandSet,v_BACKCOMMAND);
			
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareBack", _e);

			return -1;

		}  
         
	}

	public static int prepareAdd(ACommand commandSet, WebForm form, IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */

		try {
			TransCount = 0;
		
			/* prepareAdd */
			ACommand v_ADDCOMMAND = null;
			v_ADDCOMMAND = new ACommand();
			
			IDVariant v_COMMANCAPTIO = null;
			v_COMMANCAPTIO = Translator.translate(new IDVariant("Add"),MainFrm,IMDB);
			
			v_ADDCOMMAND.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-plus}} "),v_COMMANCAPTIO).stringValue());
			v_ADDCOMMAND.Code = computeCommandCode(new IDVariant("ADD_"),form,panel,MainFrm,IMDB).stringValue();
			v_ADDCOMMAND.IsToolbar = new IDVariant(-1L).booleanValue();
			v_ADDCOMMAND.set_bVisible(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_ADDCOMMAND.set_bEnabled(MainFrm.ActiveFormIdx(),new IDVariant(-1L).booleanValue());
			v_ADDCOMMAND.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
			
			MainFrm.CmdObj.AppendCommand(commandSet,v_ADDCOMMAND);
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareAdd", _e);

			return -1;

		}  
         
	}


	/**
	 * Builds the runtime command code as "RUNTIME" + command + form RTCGuid + "_" + panel iGuid.
	 * For example, command "SAVE_", form "F1" and panel "P9" give "RUNTIMESAVE_F1_P9". getCommand,
	 * getFormGUID and getPanelGUID split on "_", so changing this layout breaks them.
	 */
	public static IDVariant computeCommandCode(IDVariant command, WebForm form, IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* computeCommandCode */
			IDVariant v_CONSRUNTCOMM = null;
			v_CONSRUNTCOMM = new IDVariant("RUNTIME");
			
			IDVariant v_CODE = null;
			v_CODE = IDL.FormatMessage(new IDVariant("|1|2|3_|4"),v_CONSRUNTCOMM,command,new IDVariant(form.RTCGuid),new IDVariant(panel.iGuid));
		
			/* Procedure post-condition. Return value. */
			
			return v_CODE;
			
		
		} catch (Exception _e) {
		
			/* Common catch block that handle all errors in procedure */
		
			MainFrm.ErrObj.ProcError( "FormTools", "computeCommandCode", _e);
			
			return new IDVariant();
			
		}  
         
	}


	/**
	 * Removes every occurrence of "RUNTIME" and of formGuid from the code. Any other text stays,
	 * including the panel GUID and the separators.
	 */
	public static IDVariant retrieveCommand(IDVariant inCommand, IDVariant formGuid, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* retrieveCommand */
			// removes the RUNTIME prefix and the form GUID from the command code
			IDVariant v_RESULT = null;
			
			v_RESULT = IDL.Replace(inCommand,new IDVariant("RUNTIME"),new IDVariant(""));
			v_RESULT = IDL.Replace(v_RESULT,formGuid,new IDVariant(""));
		
			/* Procedure post-condition. Return value. */
			
			return v_RESULT;
			
		
		} catch (Exception _e) {
		
			/* Common catch block that handle all errors in procedure */
		
			MainFrm.ErrObj.ProcError( "FormTools", "retrieveCommand", _e);
			
			return new IDVariant();
			
		}  
         
	}


	/**
	 * Forwards a runtime command to the open form whose RTCGuid is encoded in the command code.
	 * Codes without "RUNTIME" are ignored, and only the first matching form receives the message.
	 */
	public static int broadcastCommand(ACommand Command, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* broadcastCommand */
			if ( IDL.Find(new IDVariant(Command.Code),new IDVariant("RUNTIME")).compareTo(new IDVariant(0L), true) > 0) {
				
				IDVariant v_COMMANDCODE = null;
				v_COMMANDCODE = IDL.ToString(new IDVariant(Command.Code));
				
				IDVariant v_SENDCOMMAND = null;
				v_SENDCOMMAND = getCommand(v_COMMANDCODE,MainFrm,IMDB);
				
				IDVariant v_ORIGPANEGUID = null;
				v_ORIGPANEGUID = getPanelGUID(v_COMMANDCODE,MainFrm,IMDB);
				
				IDVariant v_ORIGFORMGUID = null;
				v_ORIGFORMGUID = getFormGUID(v_COMMANDCODE,MainFrm,IMDB);
			
				// Searching the appropriate form for sending the command and send the command
				for (IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(MainFrm.OpenFormsCount()), true) < 0; I = IDL.Add(I , 
										new IDVariant(1L))) {
					
					/* broadcastCommand.1 */
					WebForm v_IDF = null;
					v_IDF = MainFrm.GetOpenForm(I.intValue());
				
					// Debug section
					MainFrm.DTTObj.Add( new IDVariant(v_IDF.RTCGuid).stringValue(), new IDVariant(112L).intValue(), new IDVariant(2L).intValue());
					// Debug section
					MainFrm.DTTObj.Add( v_IDF.Caption().stringValue(), new IDVariant(112L).intValue(), new IDVariant(2L).intValue());			    
					
					if (new IDVariant(v_IDF.RTCGuid).equals(v_ORIGFORMGUID, true)){
						
						// the command handlers expect the command followed by "_"
						v_IDF.SendMessage(IDL.Add(v_SENDCOMMAND,new IDVariant("_")),null,null,v_ORIGPANEGUID);
						
						return 0;
					}
				
				} 
				
			}
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "broadcastCommand", _e);

			return -1;

		}  
         
	}

	/**
	 * Runs a runtime command only when panelGUID matches one of this form's panels, so a message
	 * meant for another form or panel returns 0 without acting. The remaining text, with "RUNTIME"
	 * and the form GUID removed, picks the handler.
	 */
	public static int HandleCommand(IDVariant Message, WebForm Form, IDVariant panelGUID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* HandleCommand */
			IDPanel v_MATCHINPANEL = null;
			IDVariant v_PROCCOMMEXEC = new IDVariant( 0,1 );

			// v_MATCHINPANEL keeps the matching panel after the break, and the ADD branch uses it
			// as the target panel.
			for (IDVariant J = new IDVariant(0,1); J.compareTo(Form.GetPanelsCount(), true) < 0 ; J = IDL.Add(J,new IDVariant(1L))) {

				v_MATCHINPANEL = Form.GetPanel(J);
				
				if (new IDVariant(v_MATCHINPANEL.iGuid).equals(panelGUID, true)){
					
					v_PROCCOMMEXEC = new IDVariant(-1L);
					break;
					
				}
			
			} 
			
			// No panel matched, so the command belongs elsewhere. This is not treated as an error.
			if (!v_PROCCOMMEXEC.booleanValue()) {
			
				return 0;
				
			}

			/* remove the RTC guid */
			IDVariant v_EXTRACCOMMAN = null;
			v_EXTRACCOMMAN = retrieveCommand(Message,new IDVariant(Form.RTCGuid),MainFrm,IMDB);
			
		
			switch(1){ /* Fake loop to create a single exit point */
			default:
			
			

			if (v_EXTRACCOMMAN.equals(new IDVariant("SAVE_"))){
				
				/* SAVE Command execution */
				handleSaveCommand(Form,MainFrm,IMDB);

				return 0;
				
			
			} else if (v_EXTRACCOMMAN.equals(new IDVariant("ADD_"))){
				
				/* ADD Command execution */
				handleAddCommand(Form,v_MATCHINPANEL,MainFrm,IMDB);

				return 0;
				
			
			} else if (v_EXTRACCOMMAN.equals(new IDVariant("REFRESH_"))){
				
				/* REFRESH Command execution  */
				handleRefershCommand(Form,MainFrm,IMDB);

				return 0;
				
			
			} else if (v_EXTRACCOMMAN.equals(new IDVariant("BACK_"))){
				
				/* BACK Command execution */
				handleBackCommand(Form,MainFrm,IMDB);

			
			} /* if-- on parameter */
			
			} 
			
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "HandleCommand", _e);

			return -1;

		}  
         
	}

	/**
	 * Raises "form_tools_before_refresh" synchronously. A handler can set the form tag
	 * "stopNextProcess" to a true value to skip the refresh, and the tag is always reset
	 * afterwards so that the next command runs normally.
	 */
	public static int handleRefershCommand(WebForm Form, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
						
		try {
			TransCount = 0;
		
			/* handleRefershCommand */
			Form.SendMessage(new IDVariant("form_tools_before_refresh"),null);
			
			// to stop next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			IDVariant v_STOPNEXTPROC = null;
			v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
		
			if (!v_STOPNEXTPROC.booleanValue()){
				
				
				for (IDVariant I = new IDVariant(0,1); I.compareTo(Form.GetPanelsCount(), true) < 0; I = IDL.Add(I,new IDVariant(1L))) {
	
					/* handleRefershCommand.1 */
					IDPanel v_IDP = null;
					v_IDP = Form.GetPanel(I);
					
					// Applies panel command 32 to every panel and clears the pending-insert marker
					// that handleAddCommand sets.
					v_IDP.PanelCommand(32);
					v_IDP.SetTag(new IDVariant("insertStatus"),new IDVariant(0L));
				
				} /* for-- on loop */ 
				
			}
		
			// to stop the next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			Form.SetTag(new IDVariant("stopNextProcess"),new IDVariant(0L));
			
			Form.SendMessage(new IDVariant("form_tools_after_refresh"),null);
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "handleRefershCommand", _e);

			return -1;

		}  
         
	}

	/**
	 * Same veto protocol as refresh. Every panel receives command 128 and has its pending-insert
	 * marker cleared.
	 */
	public static int handleSaveCommand(WebForm Form, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* handleSaveCommand */
			Form.SendMessage(new IDVariant("form_tools_before_save"),null);
			
			// to stop next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			IDVariant v_STOPNEXTPROC = null;

			v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
			
			
			if (!v_STOPNEXTPROC.booleanValue()){
				
				for (IDVariant I = new IDVariant(0,1); I.compareTo(Form.GetPanelsCount(), true) < 0; I = IDL.Add(I,new IDVariant(1L))){
					/* loop on the all the panels there is a save command */
					
					/* handleSaveCommand.1 */
					IDPanel v_IDP = null;
					v_IDP = Form.GetPanel(I);
				
					v_IDP.PanelCommand(128);
					v_IDP.SetTag(new IDVariant("insertStatus"),new IDVariant(0L));
				
				} 
				
			}
		
			// to stop the next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			Form.SetTag(new IDVariant("stopNextProcess"),new IDVariant(0L));
			
			Form.SendMessage(new IDVariant("form_tools_after_save"),null);
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "handleSaveCommand", _e);

			return -1;

		}  
         
	}

	/**
	 * Starts an insert on the given panel unless a before_add handler set "stopNextProcess".
	 */
	public static int handleAddCommand(WebForm Form, IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* handleAddCommand */
			Form.SendMessage(new IDVariant("form_tools_before_add"),null);
			
			// to stop the next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			IDVariant v_STOPNEXTPROC = null;

			v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
			
			if (!v_STOPNEXTPROC.booleanValue()){
				
				// save a pending insert before starting a new one
				if (panel.GetTag(new IDVariant("insertStatus")).equals(new IDVariant(-1L), true)){
					
					panel.PanelCommand(128);
					
				}
				
				panel.PanelCommand(8);
				
				panel.SetTag(new IDVariant("insertStatus"),new IDVariant(-1L));

			}
			
			// to stop the next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			Form.SetTag(new IDVariant("stopNextProcess"),new IDVariant(0L));
			
			Form.SendMessage(new IDVariant("form_tools_after_add"),null);
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "handleAddCommand", _e);

			return -1;

		}  
         
	}

	/**
	 * Reads "formType" before raising the event, so a handler cannot change which branch is taken.
	 */
	public static int handleBackCommand(WebForm Form, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* handleBackCommand */
			IDVariant v_TYPEFORM = null;
			v_TYPEFORM = Form.GetTag(new IDVariant("formType"));
		
			Form.SendMessage(new IDVariant("form_tools_before_back"),null);
			
			/* to stop next process the method SetTag() should be set during the previous event notification
			 * on this same form */
			IDVariant v_STOPNEXTPROC = null;
			v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
			
			
			if (!v_STOPNEXTPROC.booleanValue()){
				
				IDPanel v_IDP = null;
				v_IDP = (IDPanel)Form.GetObjTag(new IDVariant("mainPanel"));
			
				// The form is unloaded when it has no main-panel tag, when the panel is already in
				// layout 0, or when the form is detail-only. Otherwise Back switches the panel to
				// layout 0 instead of closing the form.
				if (v_IDP != null){
					
					
					if (new IDVariant(v_IDP.Layout()).equals(new IDVariant(0L), true)){
						
						MainFrm.UnloadForm(Form.FormIdx,new IDVariant(0L).booleanValue());
						
					
					} else if (v_TYPEFORM .equals( new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY"), true)){
						
						MainFrm.UnloadForm(Form.FormIdx,new IDVariant(0L).booleanValue());
						
					} else {
						
						v_IDP.set_Layout(new IDVariant(0L).intValue());
					}

				} else {
					
					MainFrm.UnloadForm(Form.FormIdx,new IDVariant(0L).booleanValue());
					
				}

			}

			// to stop next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			Form.SetTag(new IDVariant("stopNextProcess"),new IDVariant(0L));
			
			Form.SendMessage(new IDVariant("form_tools_after_back"),null);
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "handleBackCommand", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Returns true as soon as any command in the set has "RUNTIME" in its Code. Callers use this
	 * check to avoid appending Back/Refresh/Add/Save a second time when a form is prepared again.
	 * On error it returns false, which lets the commands be added.
	 */
	public static boolean runtimeCommandAlreadyExists(ACommand commandSet, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* runtimeCommandAlreadyExists */
			IDVariant v_COMFOUINCOSE = new IDVariant( 0,1 );
		
			for (IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(commandSet.uCommands()), true) < 0; I = IDL.Add(I,new IDVariant(1L))) {

				/* runtimeCommandAlreadyExists.1 */
				ACommand v_IDC = null;
				v_IDC = commandSet.bCommands(I.intValue());
			
				// Find is called with start position 0, and a result above 0 means the text was
				// found.
				if ( IDL.Find(new IDVariant(v_IDC.Code),new IDVariant("RUNTIME"),new IDVariant(0L)).compareTo(new IDVariant(0L), true) > 0){
					
					v_COMFOUINCOSE = new IDVariant(-1L);
					break;
					
				}
			
			} 

			/* Procedure post-condition. Return value. */

			return v_COMFOUINCOSE.booleanValue();

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "runtimeCommandAlreadyExists", _e);

			return false;

		}  
         
	}
	
	/**
	 * Marks the panel with "listInsert" = -1 so that simulateListInsert acts on it. A null panel
	 * is ignored.
	 */
	public static int AddListInsertTagToThePanel(IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* AddListInsertTagToThePanel */
			if (panel != null){
				
				panel.SetTag(new IDVariant("listInsert"),new IDVariant(-1L));
				
			}

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "AddListInsertTagToThePanel", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Acts only on panels tagged by AddListInsertTagToThePanel. When the panel's document is a new
	 * insert and the layout is 1, it switches to layout 0 and positions on the last row.
	 */
	public static int simulateListInsert(IDPanel idPanel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* simulateListInsert */
			IDVariant v_LISTINSERT = null;
			v_LISTINSERT = idPanel.GetTag(new IDVariant("listInsert"));
		
			if (v_LISTINSERT.equals(new IDVariant(-1L), true)){
				
				IDDocument v_DOC = null;
				v_DOC = idPanel.pDocument();
				
				if (v_DOC != null){
					
					
					if (v_DOC.Inserted() && new IDVariant(idPanel.Layout()).equals(new IDVariant(1L), true)){
						
						//the code simulate list to detail shift
						idPanel.set_Layout(new IDVariant(0L).intValue());
						idPanel.set_ActualPosition(new IDVariant(idPanel.GetNumRows()).intValue());
						
					}

				}

			}

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "simulateListInsert", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Generates client script that pins one modal button to the bottom of the form. The caption is
	 * placed inside single quotes in the script, so a caption containing a quote produces broken
	 * script.
	 */
	private static int transformButton(WebForm idForm, ModalButtonInfo buttonInfo, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
			
			switch(1){ /* Fake loop to create a single exit point */
			default:
			
				/* transformButton */
			
				//exit from the method if the button with the browser type is not  visible
				if (buttonInfo.getBUTTONTYPE().equals(new IDVariant("con"))){
					
					
					if (! idForm.bVisualFlag(64) ){
						
						
						break;
						
					}
					
				
				} else {
					
					
					if (buttonInfo.getBUTTONTYPE().equals(new IDVariant("clo"))){
						
						
						if (! idForm.bVisualFlag(32) ){
							
							
							break;
							
						}
						
					}
				
				}
			
				// transform the button
				
				/* Element selector*/
				IDVariant v_GETCONFIELEM = null;
				// The element id is "frm:" + form index + ":" + button type.
				v_GETCONFIELEM = IDL.FormatMessage(new IDVariant("var el = document.getElementById('frm:|1:|2');"),new IDVariant(idForm.FormIdx),buttonInfo.getBUTTONTYPE());
				
			
				//**********************************************************
				//Adding style positioning 
				//**********************************************************
				IDVariant v_SETPOSITION = null;
				v_SETPOSITION = new IDVariant("el.style.position = 'absolute';");
				
				IDVariant v_SETBOTTOM = null;
				v_SETBOTTOM = new IDVariant("el.style.bottom = '0px';");
				
				IDVariant v_SETZINDEX = null;
				v_SETZINDEX = new IDVariant("el.style.zIndex = '9999';");
				
				IDVariant v_SETLEFTORRIG = null;
				// Produces, for example, "el.style.left = '10px';" from side "left", value "10"
				// and type "px".
				v_SETLEFTORRIG = IDL.FormatMessage(new IDVariant("el.style.|1 = '|2|3';"),buttonInfo.getSIDE(),buttonInfo.getPOSITIOVALUE(),buttonInfo.getPOSITIONTYPE());
				
				IDVariant v_SETPROPERTIE = null;
				v_SETPROPERTIE = IDL.Add(IDL.Add(IDL.Add(v_SETPOSITION,v_SETBOTTOM),v_SETZINDEX),v_SETLEFTORRIG);
			
				//**********************************************************
				// Adding button content
				//**********************************************************
				IDVariant v_CAPTION = null;
				v_CAPTION = buttonInfo.getCAPTION();
				
				// attach text to the button
				IDVariant v_CREAINNESPAN = null;
				v_CREAINNESPAN = IDL.FormatMessage(new IDVariant("let innerSpan = document.createElement('span');el.append(innerSpan);innerSpan.innerText='|1';"),v_CAPTION);
				
			
				//**********************************************************
				// Adding modal buttons classes
				//**********************************************************
				IDVariant v_ADDCLASSES = null;
				v_ADDCLASSES = new IDVariant("el.classList.add('btn','btn-navigation');");
				
				IDVariant v_BUTTTRANCOMM = null;
				v_BUTTTRANCOMM = IDL.Add(IDL.Add(IDL.Add(v_GETCONFIELEM,v_SETPROPERTIE),v_CREAINNESPAN),v_ADDCLASSES);
			
				// The "*" prefix is kept on every script passed to ExecuteOnClient in this class.
				MainFrm.ExecuteOnClient(IDL.Add(new IDVariant("*"),v_BUTTTRANCOMM).stringValue());
			
			} 
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "transformButton", _e);

			return -1;

		}  
         
	}
	
	 /**
	  * Transforms the modal buttons once per form. The "transformed" tag is set before any work is
	  * done, so a failure part way through is never retried.
	  */
	 public static int TransformModalButtons(WebForm idForm, ModalFormConfigData configData, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		
		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* TransformModalButtons */
			
			//exit from the method if the form not have buttons
			if (! idForm.bVisualFlag(32) && ! idForm.bVisualFlag(64)){
				
				
				return 0;
				
			}
			
			//exit from the method if the buttons have been already transformed
			IDVariant v_ALREADTRANSF = null;
			// An unset tag equals an empty IDVariant, which means the buttons have not yet been
			// transformed.
			v_ALREADTRANSF = idForm.GetTag(new IDVariant("transformed")).equals(new IDVariant(), true)?new IDVariant(0L):new IDVariant(-1L);
		
			if (v_ALREADTRANSF.booleanValue()){
				
				//Early return
				return 0;
				
			} else {
				
				idForm.SetTag(new IDVariant("transformed"),new IDVariant(-1L));
				
			}
			
		
			//**********************************************************
			// get panel and panel identifier
			//**********************************************************
			IDPanel v_IDP = null;
			v_IDP = idForm.GetPanel(new IDVariant(0L));
			
			IDVariant v_PANELRD3ID = null;
			v_PANELRD3ID = new IDVariant(v_IDP.GetRD3Ident(new IDVariant("frame").stringValue(),new IDVariant(0L).intValue()));
			
		
			//**********************************************************
			// apply settings
			//**********************************************************
			//bottom margin
			IDVariant v_ADDMARBOTTOM = null;
			// Adds a 30px bottom margin to the panel container, making room for the absolutely
			// positioned buttons.
			v_ADDMARBOTTOM = IDL.FormatMessage(new IDVariant("let panel = document.getElementById('|1:cnt');panel.style.marginBottom='30px';"),v_PANELRD3ID);
			
			MainFrm.ExecuteOnClient(IDL.Add(new IDVariant("*"),v_ADDMARBOTTOM).stringValue());
			
		
			//**********************************************************
			// apply buttons
			//**********************************************************
			IDCollection v_MODABUTTINFO1 = null;
			v_MODABUTTINFO1 = configData.getAllModalButtonInfo();
			
			ListIterator L7 = v_MODABUTTINFO1.GetLoopCollection().listIterator();
			while (L7.hasNext())
			{
				ModalButtonInfo C7_MODABUTTINFO = (ModalButtonInfo)L7.next();
			
				/* TransformModalButtons.1 */
				//apply button configuration
				transformButton(idForm,C7_MODABUTTINFO, MainFrm, IMDB);
				
			
			} /* for-- on loop */		
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "TransformModalButtons", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Looks for idForm among the open forms and applies the modal-button transform only if that
	 * form is open and OpenAs is 1. The form's own configuration wins over commonConfigData, and a
	 * new default configuration is used only when neither is there. A SKIP setting stops processing.
	 */
	public static int GlobalActivateModalButtonsManager(WebForm idForm, ModalFormConfigData commonConfigData, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* GlobalActivateModalButtonsManager */
			IDVariant v_OPENFORMCOUN = null;
			v_OPENFORMCOUN = new IDVariant(MainFrm.OpenFormsCount());
			
		
			for (IDVariant v_IDX = new IDVariant(0,1); v_IDX.compareTo(v_OPENFORMCOUN, true) < 0; v_IDX = IDL.Add(v_IDX,new IDVariant(1L))){
				
				/* GlobalActivateModalButtonsManager.1 */
				WebForm v_IDF = null;
				v_IDF = MainFrm.GetOpenForm(v_IDX.intValue());
				
				if (new IDVariant(v_IDF.FormIdx).compareTo(new IDVariant(idForm.FormIdx), true) == 0){
					
					ModalFormConfigData v_MFCD = null;
				
					//get the form configuration
					v_MFCD = ModalFormConfigData.getConfigData(idForm,MainFrm,IMDB);
				
					if (commonConfigData != null){
						
						
						if (v_MFCD == null){
							
							v_MFCD = commonConfigData;
							
						}
						
					} else if (v_MFCD == null) {
						
						v_MFCD = new ModalFormConfigData(MainFrm, IMDB);
						
					}
					
				
					
					if (v_MFCD.getSKIP().booleanValue()){
						
						
						return 0;
						
					}
					
				
					//do not transform in the case the form is not of type modal
					if (new IDVariant(v_IDF.OpenAs).equals(new IDVariant(1L), true)){
						
						TransformModalButtons(v_IDF,v_MFCD,MainFrm, IMDB);
					
					}

				}

			}

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "GlobalActivateModalButtonsManager", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Adds a 50x50 field with the edit icon to the panel, then recalculates the layout so that the
	 * new field is placed.
	 */
	public static int addRuntimeEditButton(IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* addRuntimeEditButton */
			IDVariant v_FIELDHEADER = new IDVariant( 0,5 );
		
			IDVariant v_DEFAULTFLAGS = null;
			v_DEFAULTFLAGS = new IDVariant(new IDVariant(0L).intValue() | new IDVariant(2L).intValue() );
		
			IDVariant v_VISUALSTYLE = null;
			v_VISUALSTYLE = new IDVariant(new IDVariant(MyGlb.VIS_COMMANBUTTO1),1);
			
			IDVariant v_FIELDL = null;
			v_FIELDL = new IDVariant(50L);
			
			IDVariant v_FIELDHEIGHT = null;
			v_FIELDHEIGHT = new IDVariant(v_FIELDL);
		
			IDVariant v_FIELDINDEX = null;
			v_FIELDINDEX = new IDVariant(panel.AddField(v_FIELDHEADER.stringValue(),new IDVariant("{{icon-fa-edit}}").stringValue(),new IDVariant(0L).intValue(),new IDVariant(50L).intValue(),new IDVariant(3L).intValue(),v_DEFAULTFLAGS.intValue(),new IDVariant(1L).intValue(),v_VISUALSTYLE.intValue(),new IDVariant(0L).intValue(),new IDVariant(-1L).intValue(),new IDVariant(-1L).intValue()));
			
			panel.SetRect(2,v_FIELDINDEX.intValue(),new IDVariant(0L).intValue(),new IDVariant(0L).intValue(),new IDVariant(0L).intValue(),v_FIELDL.intValue(),v_FIELDHEIGHT.intValue(),new IDVariant(1L).intValue(),new IDVariant(1L).intValue());
			
			panel.SetFlags(2,v_FIELDINDEX.intValue(),new IDVariant(-1L).booleanValue() ? 1 : 0,1);
			
			panel.SetFieldActive(v_FIELDINDEX.intValue(), true);
			
			panel.set_FldClassName(v_FIELDINDEX.intValue(), new IDVariant("btn-navigation").stringValue());
			
			panel.CalcLayout();

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "addRuntimeEditButton", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Same flow as PrepareTypeForms, but it reads the form, panel, command set and show* flags
	 * from the map, and can also add the Delete/Duplicate row buttons. A missing show* key yields
	 * a variant whose booleanValue decides whether that item is added. extraInputParameters is
	 * accepted but not read here.
	 */
	public static int prepareForm(IDMap inputParameters, IDMap extraInputParameters, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* prepareForm */
			IDVariant v_TYPE = null;
			v_TYPE = inputParameters.get_Value(new IDVariant("formType"));
		
			WebForm v_FORM = null;
			v_FORM = (WebForm)inputParameters.get_Object(new IDVariant("form"));
			
			ACommand v_COMMANDSET = null;
			v_COMMANDSET = (ACommand)inputParameters.get_Object(new IDVariant("commandSet"));
			
			IDPanel v_MAINPANEL = null;
			v_MAINPANEL = (IDPanel)inputParameters.get_Object(new IDVariant("mainPanel"));
		
			IDVariant v_VISUALSTYLE = null;
			v_VISUALSTYLE = inputParameters.get_Value(new IDVariant("rowButtonVisualStyle"));
		
			IDVariant v_SHOWADDCOMMA = null;
			v_SHOWADDCOMMA = inputParameters.get_Value(new IDVariant("showAddCommand"));
		
			IDVariant v_SHOWBACKCOMM = null;
			v_SHOWBACKCOMM = inputParameters.get_Value(new IDVariant("showBackCommand"));
		
			IDVariant v_SHOWREFRCOMM = null;
			v_SHOWREFRCOMM = inputParameters.get_Value(new IDVariant("showRefreshCommand"));
		
			IDVariant v_SHOWSAVECOMM = null;
			v_SHOWSAVECOMM = inputParameters.get_Value(new IDVariant("showSaveCommand"));
		
			IDVariant v_SHODELROWBUT = null;
			v_SHODELROWBUT = inputParameters.get_Value(new IDVariant("showDeleteRowButton"));
		
			IDVariant v_SHODUPROWBUT = null;
			v_SHODUPROWBUT = inputParameters.get_Value(new IDVariant("showDuplicateRowButton"));
		
			// The row buttons are added before the form-type check, so they appear for every type,
			// including unrecognised ones.
			if (v_SHODELROWBUT.booleanValue()){
				
				addDeleteButtonInRow(v_MAINPANEL,v_VISUALSTYLE,MainFrm,IMDB);
				
			}
		
			if (v_SHODUPROWBUT.booleanValue()){
				
				addDuplicateButtonInRow(v_MAINPANEL,v_VISUALSTYLE,MainFrm,IMDB);
				
			}
		
			v_FORM.SetObjTag(new IDVariant("mainPanel"), v_MAINPANEL);
			v_FORM.SetTag(new IDVariant("formType"), v_TYPE);
			
			switch(1){ /* Fake loop to create a single exit point */
			default:
			
			

			if (v_TYPE .equals( new IDVariant("REGISTRY_FORM")) || v_TYPE .equals( new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY")) || v_TYPE .equals( new IDVariant("TYPE_FORM_WITH_LIST_ONLY")) || v_TYPE .equals( new IDVariant("TYPE_FORM"))){
				
				/* REGISTRY_FORM */

				if (v_TYPE .equals( new IDVariant("TYPE_FORM_WITH_LIST_ONLY"), true)) {

					// Adding the list insert indicator to the panel
					AddListInsertTagToThePanel(v_MAINPANEL,MainFrm,IMDB);
				
				}

				if (!runtimeCommandAlreadyExists(v_COMMANDSET,MainFrm,IMDB)) {

					/* BACK Command preparation */
					if (v_SHOWBACKCOMM.booleanValue()) {
						prepareBack(v_COMMANDSET,v_FORM,v_MAINPANEL,MainFrm,IMDB);
					}

					/* REFRESH Command preparation */
					if (v_SHOWREFRCOMM.booleanValue()) {
						prepareRefresh(v_COMMANDSET,v_FORM,v_MAINPANEL,MainFrm,IMDB);
					}

					/* ADD Command preparation */
					IDVariant v_CANINSERT = null;
					// Add also requires the panel's insert flag bit, whatever showAddCommand says.
					v_CANINSERT = new IDVariant((v_MAINPANEL.GetFlags(-1,0) & 0x800000) != 0);
				

					if (v_CANINSERT.booleanValue() && v_SHOWADDCOMMA.booleanValue()) {
						prepareAdd(v_COMMANDSET,v_FORM,v_MAINPANEL,MainFrm,IMDB);
					}

					/* SAVE Command preparation */
					if (v_SHOWSAVECOMM.booleanValue()) {
						prepareSave(v_COMMANDSET,v_FORM,v_MAINPANEL,MainFrm,IMDB);
					}
					
				}
			
				v_MAINPANEL.set_Locked(v_TYPE .equals( new IDVariant("REGISTRY_FORM"), true ) || v_TYPE .equals( new IDVariant("TYPE_FORM"), true ));

			} /* if-- on type parameter */

			//set the options to false by default 
			v_MAINPANEL.set_Collapsable(new IDVariant(0L).booleanValue());
			v_MAINPANEL.set_Collapsed(new IDVariant(0L).booleanValue());
			v_MAINPANEL.Parent.Frames[v_MAINPANEL.FrIndex].set_Caption(new IDVariant("").stringValue());
			v_MAINPANEL.set_iLockable(new IDVariant(0L).booleanValue());	        
			
			} 
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareForm", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Adds an icon button field for "Delete" or "Duplicate" on each row. The new field index is
	 * stored in a panel tag named after buttonType, so handleRowButtonExecution can recognise
	 * clicks. Any other buttonType gets a field with an empty caption.
	 */
	public static int addRowButton(IDPanel panel, IDVariant buttonType, IDVariant visualStyle, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* addRowButton */
			IDVariant v_BUTTONDBCODE = new IDVariant( 0,5 );
		
			IDVariant v_BUTTONTOOLTI = null;
			v_BUTTONTOOLTI = Translator.translate(buttonType,MainFrm,IMDB);
			
		
			switch(1){ /* Fake loop to create a single exit point */
			default:
			
				// add the corresponding icon
				if (buttonType .equals( new IDVariant("Delete"))){
					
					v_BUTTONDBCODE = new IDVariant("{{icon-fa-trash-o}}");
					
				
				} else {
					
					
					if (buttonType .equals( new IDVariant("Duplicate"))){
						
						v_BUTTONDBCODE = new IDVariant("{{icon-fa-clone}}");
						
					}
				
				}
			
				IDVariant v_DEFAULTFLAGS = null;
				// The flags combine to 2|131072|65536|1|524288 = 722947.
				v_DEFAULTFLAGS = new IDVariant(new IDVariant(new IDVariant(new IDVariant(new IDVariant(new IDVariant(0L).intValue() | new IDVariant(2L).intValue()).intValue() | new IDVariant(131072L).intValue()).intValue() | new IDVariant(65536L).intValue()).intValue() | new IDVariant(1L).intValue()).intValue() | new IDVariant(524288L).intValue());
				
				IDVariant v_GROUPID = null;
				v_GROUPID = new IDVariant(-1L);
				
				IDVariant v_FIELDINDEX = null;
				v_FIELDINDEX = new IDVariant(panel.AddField(buttonType.stringValue(),v_BUTTONDBCODE.stringValue(),new IDVariant(5L).intValue(),new IDVariant(0L).intValue(),new IDVariant(0L).intValue(),v_DEFAULTFLAGS.intValue(),new IDVariant(1L).intValue(),visualStyle.intValue(),new IDVariant(0L).intValue(),v_GROUPID.intValue(),new IDVariant(-1L).intValue()));
			
				panel.SetRect(2,v_FIELDINDEX.intValue(),new IDVariant(0L).intValue(),new IDVariant(30L).intValue(),new IDVariant(30L).intValue(),new IDVariant(52L).intValue(),new IDVariant(30L).intValue(),new IDVariant(1L).intValue(),new IDVariant(1L).intValue());
				
				panel.SetHeaderSize(2,v_FIELDINDEX.intValue(),new IDVariant(0L).intValue(),new IDVariant(100L).intValue());
				
				panel.SetFlags(2,v_FIELDINDEX.intValue(),new IDVariant(-1L).booleanValue() ? 1 : 0,1);
				
				panel.SetFieldActive(v_FIELDINDEX.intValue(), true);
				
				panel.set_ToolTip(2, v_FIELDINDEX.intValue(), v_BUTTONTOOLTI.stringValue());
				
				// remember the field index of the button
				panel.SetTag(buttonType,v_FIELDINDEX);
				
				panel.CalcLayout();
			
			} 

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "addRowButton", _e);

			return -1;

		}  
         
	}
	
	public static int addDeleteButtonInRow(IDPanel panel, IDVariant visualStyle, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* addDeleteButtonInRow */
			addRowButton(panel,new IDVariant("Delete"),visualStyle,MainFrm,IMDB);

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "addDeleteButtonInRow", _e);

			return -1;

		}  
         
	}
	
	
	public static int addDuplicateButtonInRow(IDPanel panel, IDVariant visualStyle, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* addDuplicateButtonInRow */
			addRowButton(panel,new IDVariant("Duplicate"),visualStyle,MainFrm,IMDB);

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "addDuplicateButtonInRow", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Dispatches a click on field FieldIndex to deleteRow or duplicateRow by comparing it with the
	 * indexes stored in the "Delete" and "Duplicate" tags. A missing tag keeps -1, so it never
	 * matches, and indexes of 0 or below are ignored.
	 */
	public static int handleRowButtonExecution(IDPanel panel, IDVariant FieldIndex, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* handleRowButtonExecution */
			IDVariant v_DELETEINDEX = null;
			v_DELETEINDEX = new IDVariant(-1L);
		
			IDVariant v_DUPLICAINDEX = null;
			v_DUPLICAINDEX = new IDVariant(-1L);
		
			IDVariant v_DELETETAG = null;
			v_DELETETAG = panel.GetTag(new IDVariant("Delete"));
		
			if (IDL.NullValue(v_DELETETAG,new IDVariant("")).compareTo(new IDVariant(""), true) != 0){
				
				v_DELETEINDEX = IDL.ToInteger(v_DELETETAG);
				
			}
			
			IDVariant v_DUPLICATETAG = null;
			v_DUPLICATETAG = panel.GetTag(new IDVariant("Duplicate"));
		
			if (IDL.NullValue(v_DUPLICATETAG,new IDVariant("")).compareTo(new IDVariant(""), true) != 0){
				
				v_DUPLICAINDEX = IDL.ToInteger(v_DUPLICATETAG);
				
			}
			
		
			if (FieldIndex.compareTo(new IDVariant(0L), true) > 0){
				
				
				switch(1){ /* Fake loop to create a single exit point */
				default:
				
					/* select right method */
					if (FieldIndex.equals(v_DELETEINDEX)){
						
						deleteRow(panel,MainFrm,IMDB);
						
					
					} else {
						
						
						if (FieldIndex.equals(v_DUPLICAINDEX)){
							
							duplicateRow(panel,MainFrm,IMDB);
							
						}
					
					}
				
				} 
				
			}

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "handleRowButtonExecution", _e);

			return -1;

		}  
         
	}
	
	/**
	 * Deletes the panel's current document after the before-delete veto check, validation with
	 * reason 2, and a confirmation in which only the answer -1 proceeds.
	 */
	public static int deleteRow(IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* deleteRow */
			WebForm v_IDF = null;
			v_IDF = panel.Parent;
		
			// Sending command before delete 
			v_IDF.SendMessage(new IDVariant("form_tools_before_delete_Row"),null,null,new IDVariant(panel.iGuid));
			
			MainFrm.DTTObj.Add(new IDVariant("form_tools_before_delete_Row fired").stringValue(),new IDVariant(255L).intValue(),new IDVariant(2L).intValue());
			
		
			// to stop the next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			IDVariant v_STOPNEXTPROC = null;
			v_STOPNEXTPROC = v_IDF.GetTag(new IDVariant("stopNextProcess"));
			
		
			if (!v_STOPNEXTPROC.booleanValue()){
				
				IDDocument v_DOC = null;
				v_DOC = panel.pDocument();
			
				if (v_DOC != null){
					
					IDVariant v_OK = null;
					v_OK = new IDVariant(v_DOC.Validate(new IDVariant(2L).intValue()));
					
					
					if (v_OK.booleanValue()){
						
						IDVariant v_ANSWER = null;
						v_ANSWER = new IDVariant(MainFrm.MessageConfirm(new IDVariant("You are about to delete a record, Do you want to proceed?")));
						
						if ( v_ANSWER.compareTo( new IDVariant(-1L), true) != 0 ){
							
							
							// A declined confirmation returns here, without resetting
							// "stopNextProcess" and without raising after_delete_Row.
							return 0;
							
						}
					
						v_DOC.set_Deleted(new IDVariant(-1L).booleanValue());
						v_DOC.SaveToDB();
		
					} else {
						
						// to show detected errors
						panel.EditInsErrorMode = new IDVariant(1L).intValue();
						panel.EditUpdErrorMode = new IDVariant(1L).intValue();
						
						// install error flags upon validation errors!!
						
						panel.FinalInsErrorMode  = new IDVariant(1L).intValue();
						panel.FinalUpdErrorMode = new IDVariant(1L).intValue();
					
						panel.DumpDOErrors(v_DOC);
						v_DOC.ClearErrors();
					}
			
				}
				
			}

			//set to false to enable the first of consecutive processes
			v_IDF.SetTag(new IDVariant("stopNextProcess"),new IDVariant(0L));
			
			v_IDF.SendMessage(new IDVariant("form_tools_after_delete_Row"),null,null,new IDVariant(panel.iGuid));
		
			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "deleteRow", _e);

			return -1;

		}  
         
	}
	
	
	/**
	 * Duplicates the panel's current document into its parent collection after the
	 * before-duplicate veto check. The copy is not used afterwards.
	 */
	public static int duplicateRow(IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* duplicateRow */
			WebForm v_IDF = null;
			v_IDF = panel.Parent;
		
			// Sending command before duplicate 
			v_IDF.SendMessage(new IDVariant("form_tools_before_duplicate_Row"),null,null,new IDVariant(panel.iGuid));
			
			// to stop the next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			IDVariant v_STOPNEXTPROC = null;
			v_STOPNEXTPROC = v_IDF.GetTag(new IDVariant("stopNextProcess"));
			
			
			if (!v_STOPNEXTPROC.booleanValue()){
				
				/* duplicateRow.1 */
				IDDocument v_DOC = null;
				v_DOC = panel.pDocument();
			
				if (v_DOC != null){
					
					IDCollection v_PANELCOLLECT = null;
					v_PANELCOLLECT = v_DOC.ParentCollection();
				
					v_DOC.Duplicate(new IDVariant(0L).intValue(),v_PANELCOLLECT,new IDVariant(-1L).booleanValue());

				}

			}
			
			// to stop the next process the method SetTag() should be set during the previous event notification
			// SetTag() it is possible because the event is synchronous
			v_IDF.SetTag(new IDVariant("stopNextProcess"),new IDVariant(0L));
			
			v_IDF.SendMessage(new IDVariant("form_tools_after_duplicate_Row"),null,null,new IDVariant(panel.iGuid));

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "duplicateRow", _e);

			return -1;

		}  
         
	}
	
	public static int prepareTypeFormWithListOnly(WebForm form, ACommand commandSet, IDPanel mainPanel, IDVariant rowButtonVisualStyle, IDMap otherParemeters, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* prepareTypeFormWithListOnly */
			IDMap v_INPUTPARAMET = null;
			v_INPUTPARAMET = new IDMap();
			
			v_INPUTPARAMET.set_Object(new IDVariant("form"),form);
			v_INPUTPARAMET.set_Object(new IDVariant("commandSet"),commandSet);
			v_INPUTPARAMET.set_Object(new IDVariant("mainPanel"),mainPanel);
			v_INPUTPARAMET.set_Value(new IDVariant("formType"),new IDVariant("TYPE_FORM_WITH_LIST_ONLY"));
			v_INPUTPARAMET.set_Value(new IDVariant("rowButtonVisualStyle"),rowButtonVisualStyle);
			v_INPUTPARAMET.set_Value(new IDVariant("showDeleteRowButton"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showDuplicateRowButton"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showAddCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showBackCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showRefreshCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showSaveCommand"),new IDVariant(-1L));
		
			if (otherParemeters != null){
				
				// The defaults set above can be overridden by the caller's map, since its values
				// win on equal keys.
				v_INPUTPARAMET = mergeInputParameters(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);
				
			}
		
			prepareForm(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareTypeFormWithListOnly", _e);

			return -1;

		}  
         
	}
	
	public static int prepareTypeFormWithDetailOnly(WebForm form, ACommand commandSet, IDPanel mainPanel, IDVariant rowButtonVisualStyle, IDMap otherParemeters, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* prepareTypeFormWithDetailOnly */
			IDMap v_INPUTPARAMET = null;
			v_INPUTPARAMET = new IDMap();
			
			v_INPUTPARAMET.set_Object(new IDVariant("form"),form);
			v_INPUTPARAMET.set_Object(new IDVariant("commandSet"),commandSet);
			v_INPUTPARAMET.set_Object(new IDVariant("mainPanel"),mainPanel);
			v_INPUTPARAMET.set_Value(new IDVariant("formType"),new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY"));
			v_INPUTPARAMET.set_Value(new IDVariant("rowButtonVisualStyle"),rowButtonVisualStyle);
			// The detail-only form shows no Delete or Duplicate row buttons by default. Every
			// other type enables them.
			v_INPUTPARAMET.set_Value(new IDVariant("showDeleteRowButton"),new IDVariant(0L));
			v_INPUTPARAMET.set_Value(new IDVariant("showDuplicateRowButton"),new IDVariant(0L));
			v_INPUTPARAMET.set_Value(new IDVariant("showAddCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showBackCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showRefreshCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showSaveCommand"),new IDVariant(-1L));
		
			if (otherParemeters != null){
				
				v_INPUTPARAMET = mergeInputParameters(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);
				
			}
		
			prepareForm(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareTypeFormWithDetailOnly", _e);

			return -1;

		}  
         
	}
	
	public static int prepareTypeForm(WebForm form, ACommand commandSet, IDPanel mainPanel, IDVariant rowButtonVisualStyle, IDMap otherParemeters, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* prepareTypeForm */
			IDMap v_INPUTPARAMET = null;
			v_INPUTPARAMET = new IDMap();
			
			v_INPUTPARAMET.set_Object(new IDVariant("form"),form);
			v_INPUTPARAMET.set_Object(new IDVariant("commandSet"),commandSet);
			v_INPUTPARAMET.set_Object(new IDVariant("mainPanel"),mainPanel);
			v_INPUTPARAMET.set_Value(new IDVariant("formType"),new IDVariant("TYPE_FORM"));
			v_INPUTPARAMET.set_Value(new IDVariant("rowButtonVisualStyle"),rowButtonVisualStyle);
			v_INPUTPARAMET.set_Value(new IDVariant("showDeleteRowButton"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showDuplicateRowButton"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showAddCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showBackCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showRefreshCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showSaveCommand"),new IDVariant(-1L));
		
			if (otherParemeters != null){
				
				v_INPUTPARAMET = mergeInputParameters(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);
				
			}
		
			prepareForm(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareTypeForm", _e);

			return -1;

		}  
         
	}
	
	public static int prepareRegistryForm(WebForm form, ACommand commandSet, IDPanel mainPanel, IDVariant rowButtonVisualStyle, IDMap otherParemeters, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* prepareRegistryForm */
			IDMap v_INPUTPARAMET = null;
			v_INPUTPARAMET = new IDMap();
			
			v_INPUTPARAMET.set_Object(new IDVariant("form"),form);
			v_INPUTPARAMET.set_Object(new IDVariant("commandSet"),commandSet);
			v_INPUTPARAMET.set_Object(new IDVariant("mainPanel"),mainPanel);
			v_INPUTPARAMET.set_Value(new IDVariant("formType"),new IDVariant("REGISTRY_FORM"));
			v_INPUTPARAMET.set_Value(new IDVariant("rowButtonVisualStyle"),rowButtonVisualStyle);
			v_INPUTPARAMET.set_Value(new IDVariant("showDeleteRowButton"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showDuplicateRowButton"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showAddCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showBackCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showRefreshCommand"),new IDVariant(-1L));
			v_INPUTPARAMET.set_Value(new IDVariant("showSaveCommand"),new IDVariant(-1L));
		
			if (otherParemeters != null){
				
				v_INPUTPARAMET = mergeInputParameters(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);
				
			}
		
			prepareForm(v_INPUTPARAMET,otherParemeters,MainFrm,IMDB);

			/* Procedure post-condition. Return value. */

			return 0;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "prepareRegistryForm", _e);

			return -1;

		}  
         
	}
	
	//merge the map of input parameters into the main map: values of the extra map overwrite those with the same key
	public static IDMap mergeInputParameters(IDMap mainParameters, IDMap extraParameters, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* mergeInputParameters */
			IDMap v_MERGEDPARAME = null;
			v_MERGEDPARAME = mainParameters;
			
			IDArray v_IDA = null;
			v_IDA = extraParameters.GetKeys();
			
			for (IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(v_IDA.Size()), true) < 0; I = IDL.Add(I,new IDVariant(1L))){

				/* mergeInputParameters.1 */
				IDVariant v_KEY = null;
				v_KEY = v_IDA.get_Value(I);
				
				IDVariant v_VALUE = null;
				v_VALUE = extraParameters.get_Value(v_KEY);
				
				v_MERGEDPARAME.set_Value(v_KEY,v_VALUE);
		
			} 

			/* Procedure post-condition. Return value. */

			return v_MERGEDPARAME;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "mergeInputParameters", _e);

			return null;

		}  
         
	}
	
	//get the guid of the form from the command code
	public static IDVariant getFormGUID(IDVariant commandCode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* getFormGUID */
			IDVariant v_PANELGUID = null;
			v_PANELGUID = SH.rightUpToDelimiter(commandCode,new IDVariant("_"),new IDVariant(1L),MainFrm,IMDB);
			
			IDVariant v_FORANDPANGUI = null;
			v_FORANDPANGUI = SH.rightUpToDelimiter(commandCode,new IDVariant("_"),new IDVariant(2L),MainFrm,IMDB);
			
			IDVariant v_FORMGUID = null;
			v_FORMGUID = IDL.Replace(v_FORANDPANGUI,IDL.Add(new IDVariant("_"),v_PANELGUID),new IDVariant(""));

			/* Procedure post-condition. Return value. */

			return v_FORMGUID;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "getFormGUID", _e);

			return new IDVariant();

		}  
         
	}
	
	
	//get the guid of the panel from the command code
	public static IDVariant getPanelGUID(IDVariant commandCode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* getPanelGUID */
			IDVariant v_PANELGUID = null;
			v_PANELGUID = SH.rightUpToDelimiter(commandCode,new IDVariant("_"),new IDVariant(1L),MainFrm,IMDB);

			/* Procedure post-condition. Return value. */

			return v_PANELGUID;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "getPanelGUID", _e);

			return new IDVariant();

		}  
         
	}
	
	
	//get the command name from the command code
	public static IDVariant getCommand(IDVariant commandCode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer LPM = new StringBuffer();
		int TransCount = 0;/* transactions counter */
		int ReturnStatus = 0; /* return status of all calls within a method. */
		
		
		try {
			TransCount = 0;
		
			/* getCommand */
			IDVariant v_COMMAND = null;
			v_COMMAND = SH.LeftUpToDelimiter(commandCode,new IDVariant("_"),new IDVariant(1L),MainFrm,IMDB);
	
			/* Procedure post-condition. Return value. */

			return v_COMMAND;

		} catch (Exception _e) {
			/* Common catch block that handle all errors in procedure */

			MainFrm.ErrObj.ProcError( "FormTools", "getCommand", _e);

			return new IDVariant();

		}  
         
	}
}
