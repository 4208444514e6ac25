/*
 * Lets the user pick attribute values once and write them to every selected entity of an entity
 * set. The constructor builds a selection of updatable attributes and an AttributesGrid listing
 * them. Opening a grid row shows a value dialog, and the chosen value is stored in the
 * entityAttributes table that the dialog and grid share. On OK each selected oid is opened, every
 * stored value is resolved for that entity and written directly or into the entity held by an
 * aggregate attribute, and failed writes become rows of an error recordset shown at the end.
 * isAttributeForMultipleUpdate filters the attributes used by both the grid and the selection.
 */
package com.hp.ifc.ui;

import com.hp.ifc.rep.AppAbstractInfo;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.functions.AppValueContainer;
import com.hp.ifc.rep.templates.AppTemplates;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.types.AppFont;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.ui.grid.GridEX.FetchIconEvent;
import com.hp.ifc.ui.grid.GridEX.FetchIconHandler;
import com.hp.ifc.ui.grid.GridEX.UnboundReadDataEvent;
import com.hp.ifc.ui.grid.GridEX.UnboundReadDataHandler;
import com.hp.ifc.ui.grid._JSColumn;
import com.hp.ifc.ui.grid._JSColumns;
import com.hp.ifc.ui.grid._JSFmtConditions;
import com.hp.ifc.ui.grid._JSFormatStyle;
import com.hp.ifc.util.AppDebug;
import com.hp.ifc.util.AppMsUtilities;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppFieldFactory;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.util.rscman.AppOcxResourceManager;
import com.hp.ifc.util.rscman.AppResourceManager;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppFreeEntitySet;
import com.hp.ifc.wf.AppRecordsetUtil;
import com.hp.ifc.wf.IAppEntity;
import com.ms.com.ComLib;
import com.ms.com.Variant;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.AxHost;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Cursor;
import com.ms.wfc.ui.Font;
import com.ms.wfc.util.HashTable;

import java.util.Enumeration;
import java.util.Hashtable;

public class AppMultipleUpdateDataDialog extends AppDialog {

	/**
	 * Supplies the entity info, entity set and owner form that the dialog and its error recordset
	 * are built from.
	 */
	private final IAppEntitySetControl esControl;
	private final AppOID[] selectedOids;
	private final AttributesGrid attributesGrid;
	private final IAppEntity entity;

	public static final String REVISION = "$Revision: 32 $";

	/**
	 * Shared with AttributesGrid and keyed by attribute oid; only attributes the user has
	 * confirmed a value for are put here, and a second put for the same oid replaces the earlier
	 * entry.
	 */
	private final Hashtable entityAttributes;
	/**
	 * Built once in the constructor and passed to entityHome.open, so each opened entity loads the
	 * updatable attributes, with nested selections for dependent aggregates.
	 */
	private final AppAttributeSelection attributeSelection;

	/**
	 * The cursor saved here is restored in finally, and close() runs after that, so the dialog
	 * closes even after an error box has been shown.
	 */
	protected void onOKClick(Event event) {

		// OK was pressed to update the selected entities
		Cursor cursor = AppCursor.getCurrent();
		try {

			AppEntityHome entityHome = AppUIManager.getSession().getEntityHome(esControl.getEntityInfo().getID());
			// Holds the quick view columns plus a trailing Message column; addErrorRecord adds one
			// row per failed attribute write.
			AppRecordset ars = createMUErrorRecordset();

			AppProgressBox progressDlg = new AppProgressBox();
			progressDlg.setOwner(getForm());
			// The maximum equals the oid count, so setValue(i + 1) reaches it on the last entity;
			// with 5 oids the bar takes the values 1 to 5.
			progressDlg.setMaximum(selectedOids.length);
			progressDlg.setText("Updating 1 of " + selectedOids.length + " ...");
			progressDlg.setShowProgressBar(true);

			progressDlg.show();

			Cursor.WAIT.setCurrent();

			for (int i = 0; i < selectedOids.length; i++) {

				// open the object to update
				IAppEntity objEntity = entityHome.open(selectedOids[i], attributeSelection);

				progressDlg.setText("Updating " + (i + 1) + " of " + selectedOids.length + " ...");
				progressDlg.setValue(i + 1);
				progressDlg.update();

				AppDebug.println(
					"Updating "
						+ (i + 1)
						+ " of "
						+ selectedOids.length
						+ ": "
						+ selectedOids[i]
						+ " | "
						+ objEntity);

				// get all attributes to update
				objEntity.beginEdit();

				// A fresh enumeration is taken for each entity; Hashtable key order is
				// unspecified, so values are applied in no fixed order.
				Enumeration e = entityAttributes.keys();

				while (e.hasMoreElements()) {

					AppOID key = (AppOID) e.nextElement();
					MultipleUpdateAttribute mua =
						(MultipleUpdateAttribute) entityAttributes.get(key);

					// The container is resolved against each opened entity and the session, so the
					// written value can differ from one entity to the next.
					Object value = mua.getValue().getRealValue(objEntity, AppUIManager.getSession());

					try {

						// A sub-attribute is written into the entity held in its aggregate
						// attribute and then transferred; when that aggregate value is null,
						// nothing is written for this entity.
						if (mua.getAggrAttribute() == null) {
							objEntity.setValue(mua.getAttribute(), value);
						} else {
							IAppEntity aggrEntity = (IAppEntity) objEntity.getValue(mua.getAggrAttribute());
							if (aggrEntity != null) {
								aggrEntity.setValue(mua.getAttribute(), value);
								aggrEntity.transferChanges();
							}
						}

						// Saving happens once per entity, after the last key, and only when the
						// entity is not new and has changes. A failure on an earlier attribute is
						// recorded and the loop goes on to the later ones; a failure on the last
						// attribute skips the save.
						if (objEntity.isNew() || !objEntity.isChanged() || e.hasMoreElements()) {
							continue;
						}

						objEntity.saveEdit();
					} catch (Exception ex) {
						// The error row takes its columns from the outermost parent of objEntity;
						// fid is null, so only the message text is stored.
						addErrorRecord(
							ars,
							objEntity,
							AppUIManager.getMessage(ex),
							null);
					}
				}
			}

			progressDlg.close();

			// The error box appears only if at least one write failed; the free entity set wraps
			// the error rows with the same quick view used to fill them.
			if (ars.getRecordCount() > 0) {

				AppFreeEntitySet ffes =
					new AppFreeEntitySet(
						AppUIManager.getSession().getEntityHome(esControl.getEntityInfo().getID()),
						esControl.getEntityInfo().getID(),
						getQuickView(esControl.getEntityInfo()),
						new AppWhere(),
						ars);

				AppMultiUpdateErrorBox mueb = null;
				if (ffes != null) {
					mueb = new AppMultiUpdateErrorBox(ffes);
					mueb.showDialog();
					mueb.dispose();
					mueb = null;
				}
			}

		} catch (Throwable e) {
			// Failures outside the per-attribute catch, such as opening an entity, stop the
			// remaining entities and are shown under the dialog title.
			AppUIManager.showErrorBox(e, getText());
		} finally {
			AppCursor.setCurrent(cursor);
		}
		close();
	}

	/**
	 * Shows the dialog modally on the form of esControl, which must also be a Control for the cast
	 * to succeed, then disposes it.
	 */
	public static void open(IAppEntitySetControl esControl, AppOID[] selectedOids) {

		AppMultipleUpdateDataDialog dialog = new AppMultipleUpdateDataDialog(esControl, selectedOids);

		dialog.showDialog(((Control) esControl).getForm());
		dialog.dispose();
		dialog = null;
	}

	/**
	 * Unbound grid with one row per updatable attribute; the grid requests row data, which is
	 * looked up in htAttributes by 1-based row number.
	 */
	public static class AttributesGrid extends AppGridView {

		private IAppDataField dataField;

		private final AppEntityInfo entityInfo;
		/**
		 * Maps Integer row numbers starting at 1 to MultipleUpdateAttribute; filled in
		 * onCreateHandle.
		 */
		private final HashTable htAttributes = new HashTable();

		private final Hashtable entityAttributes;

		public AttributesGrid(AppEntityInfo entityInfo, Hashtable entityAttributes) {
			super();
			this.entityInfo = entityInfo;
			this.entityAttributes = entityAttributes;

			// Grid state comes from a resources file in the repository folder. When it is absent
			// the default state is kept, and a cloning error is shown but construction goes on.
			AxHost.State ocxState =
				(AxHost.State) AppOcxResourceManager.get(
					AppSystem.getRepositoryFolder() + "AppGridViewUnbound2.resources").getProperty(
					"sys$gridview_ocxState");
			if (ocxState != null) {
				try {
					this.setOcxState(AppMsUtilities.cloneOcxState(ocxState));
				} catch (Throwable e) {
					AppUIManager.showErrorBox(e);
				}
			}

			setShowContextMenu(false);
			setMultiSelect(false);

			addOnUnboundReadData(new UnboundReadDataHandler(this, "viewsUnboundReadData"));
		}

		/**
		 * Columns, formatting and rows are rebuilt each time the handle is created; htAttributes
		 * is cleared first so the rows are not added twice.
		 */
		protected void onCreateHandle(Event e) {
			super.onCreateHandle(e);

			setGridLines(-1);
			setColumnHeaders(false);
			if (ViewUtils.getShowPicturesInViews()) {
				addOnFetchIcon(new FetchIconHandler(this, "onFetchIcon"));
			}

			_JSColumns columns = getColumns();
			columns.Clear();
			_JSColumn column0 =
				columns.Add(
					"show attr",
					(ViewUtils.getShowPicturesInViews() ? 2 : 0),
					0,
					"Attribute");
			getSortKeys().Clear();
			getSortKeys().Add(
				(short) 1,
				1,
				(short) 1);
			column0.setWidth(3000);
			if (ViewUtils.getShowPicturesInViews()) {
				column0.setFetchIcon(true);
			}

			_JSColumn column1 = columns.Add("Show value", 0, 0, "Value");
			column1.setWidth(2000);

			// The hidden Required column feeds the format condition below, and the hidden Index
			// column carries the row number that openItems reads back.
			_JSColumn column2 = columns.Add("Required", 3, 0, "Required");
			column2.setVisible(false);

			_JSColumn column3 = columns.Add("Index", 0, 0, "Index");
			column3.setVisible(false);

			_JSFmtConditions fmtConditions = getFmtConditions();
			fmtConditions.Clear();

			// required attributes are shown in the required field font
			_JSFormatStyle fS =
				fmtConditions
					.Add((short) 3, 0, new Variant(new Boolean(true)), ViewUtils.toVariant(column2, null), "key0")
					.getFormatStyle();

			// The condition matches rows whose hidden Required value is true; their style copies
			// the required-field font, and the color property falls back to CONTROLTEXT.
			AppResourceManager arsMgrGlobal = AppUIManager.getUserResources();

			AppFont appFont = AppUIManager.getRequiredFieldFont();
			fS.setFontBold(appFont.getBold());

			fS.setFontCharset((short) appFont.getCharacterSet());

			fS.setFontItalic(appFont.getItalic());

			fS.setFontName(appFont.getName());

			fS.setFontStrikeThru(appFont.getStrikeout());

			fS.setFontUnderline(appFont.getUnderline());

			fS.setForeColor(
				((Integer) arsMgrGlobal.getProperty(
					"RequiredField.Color",
					new Integer(Color.CONTROLTEXT.getValue()))).intValue());

			htAttributes.removeAllValues();
			// num grows only when a row is added, so row numbers stay dense: a plain attribute A
			// followed by a dependent aggregate B with two eligible sub-attributes gives rows 1 A,
			// 2 B.x, 3 B.y.
			int num = 1;

			AppAttributeInfo[] ais = entityInfo.getAttributes();
			for (int i = 0; i < ais.length; i++) {
				AppAttributeInfo ai = ais[i];

				if (AppMultipleUpdateDataDialog.isAttributeForMultipleUpdate(entityInfo, ai)) {

					long type = ai.getSystemType();
					// A dependent aggregate is not listed itself; its eligible sub-attributes are
					// listed one level deep, using the same tests as getAttributeSelection.
					if (type == 372965377L && ai.isDependent()) {
						AppAttributeInfo[] dependattrs = ai.getEntityToInfo().getAttributes();
						for (int k = 0; k < dependattrs.length; k++) {
							AppAttributeInfo dependattr = dependattrs[k];
							// Sub-attributes are checked against the outer entityInfo, not the
							// aggregate's own entity.
							if (!isAttributeForMultipleUpdate(entityInfo, dependattr))
								continue;

							if (dependattr.getSystemType() == 372965377L
								&& dependattr.isDependent())
								continue;

							MultipleUpdateAttribute mua =
								new MultipleUpdateAttribute(
									entityInfo,
									num,
									dependattr.getID(),
									ai.getID());
							htAttributes.setValue(new Integer(num++), mua);
						}
					} else {
						MultipleUpdateAttribute mua =
							new MultipleUpdateAttribute(entityInfo, num, ai.getID(), null);
						htAttributes.setValue(new Integer(num++), mua);
					}
				}

				setFont(Font.DEFAULT_GUI);
			}

			// The item count sets how many rows the grid reads through viewsUnboundReadData;
			// Rebind and Refetch force that re-read, and setRow(1) selects the first row.
			setItemCount(htAttributes.getSize());
			Rebind(new Variant(true));
			Refetch(new Variant(true));
			Refresh();

			setRow(1);
		}

		/**
		 * Fills the four columns for the requested row; when the row number has no entry, the
		 * values are left unset.
		 */
		private void viewsUnboundReadData(Object sender, UnboundReadDataEvent e) {

			MultipleUpdateAttribute mua =
				(MultipleUpdateAttribute) htAttributes.getValue(new Integer(e.RowIndex));
			if (mua == null)
				return;

			e.Values.setValue((short) 1, new Variant(mua.getShowAttribute()));

			e.Values.setValue((short) 2, new Variant(mua.getShowValue()));
			e.Values.setValue((short) 3, new Variant(new Boolean(mua.isRequired())));
			// Stored as text; openItems parses it back to find the row's entry.
			e.Values.setValue((short) 4, new Variant("" + mua.getRowNum()));
		}

		/**
		 * The row is found from the current row's hidden Index column, not from the index
		 * parameter.
		 */
		public void openItems(int index) {

			Object variant = getValue((short) 4);
			// Expects the numeric text written by viewsUnboundReadData; anything else makes
			// Integer.valueOf throw NumberFormatException.
			int rownum = Integer.valueOf(variant.toString()).intValue();

			Integer key = new Integer(rownum);
			MultipleUpdateAttribute mua = (MultipleUpdateAttribute) htAttributes.getValue(key);

			AppAttributeInfo ai = mua.getAttributeInfo();

			AppOID[] fieldids = new AppOID[] { ai.getID()};

			boolean multiline = false;

			int guiType = -1;

			// choose the value dialog input type from the attribute's type
			switch (ai.getPrimitiveType()) {
				case 0 :
					{
						guiType = 0;
						break;
					}
				case 1 :
					{
						guiType = 1;
						break;
					}
				case 2 :
					{
						guiType = 10;
						break;
					}
				case 3 :
					{
						guiType = 3;
						break;
					}
				default :
					{
						guiType = 5;
						break;
					}
			}

			// These type class checks override the primitive type mapping, so AppDuration gives 6
			// whatever its primitive type.
			if (ai.getTypeClassName().equals("com.hp.ifc.types.AppDuration")) {
				guiType = 6;
			} else if (ai.getTypeClassName().equals("com.hp.ifc.types.AppCurrency")) {
				guiType = 8;
			} else if (ai.getTypeClassName().equals("com.hp.ifc.types.AppDouble")) {
				guiType = 8;
			}

			// A matching target entity overrides all the earlier choices.
			AppAbstractInfo toInfo = ai.getEntityToInfo();
			if (toInfo != null
				&& (toInfo.getID().longValue() == 555155484 || toInfo.getID().longValue() == 201)) {
				guiType = 9;
			}

			// fieldids holds one oid, so the caption is a leading space followed by that
			// attribute's text.
			String sFieldNameList = "";
			if (fieldids != null) {
				for (int i = 0; i < fieldids.length; i++) {
					if (i > 0)
						sFieldNameList += ";";
					sFieldNameList += AppObjectModel.getAttributeInfo(fieldids[i]).getText();
				}
			}

			String caption = " " + sFieldNameList;

			AppValueDialog vd =
				new AppValueDialog(
					entityInfo,
					guiType,
					ai,
					true,
					true,
					true,
					caption,
					fieldids,
					multiline,
					false,
					null,
					entityInfo);
			// Starts from the row's current value, which is null until one has been confirmed.
			vd.setValue(mua.getValue());
			int result = vd.showDialog(this.getForm());

			// Only result 1 keeps the value; putting it into entityAttributes is what makes
			// onOKClick write it, and the refresh redraws the Value cell.
			if (result == 1) {
				mua.setValue(vd.getValue());
				entityAttributes.put(mua.getAttribute(), mua);
				this.Refresh();
				this.RefreshRowIndex(this.RowIndex(this.getRow()));

			}

			vd.dispose();
			vd = null;
		}

		/**
		 * Uses the icon of the attribute's target entity; attributes without a target entity get
		 * no icon.
		 */
		protected void onFetchIcon(Object sender, FetchIconEvent e) {

			MultipleUpdateAttribute mua =
				(MultipleUpdateAttribute) htAttributes.getValue(new Integer(e.RowIndex));
			if (mua == null)
				return;

			String iconName = mua.getIconName();
			if (iconName != null) {
				short imgIndex = addGridImage(iconName);
				e.IconIndex.setValue(imgIndex);
			}
		}

	}

	/**
	 * Plain eligible attributes are added by oid, and dependent aggregates with a nested selection
	 * of their eligible sub-attributes; putValueIfNotExists keeps duplicate oids out.
	 */
	public static AppAttributeSelection getAttributeSelection(AppEntityInfo entityInfo) {

		AppAttributeSelection attributeSelection = new AppAttributeSelection();

		AppAttributeInfo[] ais = entityInfo.getAttributes();
		for (int i = 0; i < ais.length; i++) {

			AppAttributeInfo ai = ais[i];
			if (!AppMultipleUpdateDataDialog.isAttributeForMultipleUpdate(entityInfo, ai))
				continue;

			long type = ai.getSystemType();
			if (type == 372965377L && ai.isDependent()) {
				AppAttributeSelection dependsel = new AppAttributeSelection();
				AppAttributeInfo[] dependattrs = ai.getEntityToInfo().getAttributes();
				for (int k = 0; k < dependattrs.length; k++) {
					AppAttributeInfo dependattr = dependattrs[k];
					if (!isAttributeForMultipleUpdate(entityInfo, dependattr))
						continue;

					if (dependattr.getSystemType() == 372965377L
						&& dependattr.isDependent())
						continue;

					dependsel.putValueIfNotExists(dependattr.getID());
				}
				attributeSelection.putValueIfNotExists(ai.getID(), dependsel);
			} else {
				attributeSelection.putValueIfNotExists(ai.getID());
			}
		}
		return attributeSelection;
	}

	/**
	 * Null is rejected. Otherwise an attribute qualifies when it passes every test in the first
	 * group (templatable, system type and oid exclusions, shown in the field selector, not
	 * computed, modifiable by the role, not the template attribute), or when the entity home
	 * reports it for rule but not for template.
	 */
	public static boolean isAttributeForMultipleUpdate(
		AppEntityInfo entityInfo,
		AppAttributeInfo ai) {

		if (ai == null)
			return false;

		int type = ai.getSystemType();

		return (
			AppTemplates.isTemplatable(ai, AppUIManager.getEntityHome(entityInfo.getID()))
				&& type != 372965378
				&& type != 372965382
				&& type != 157308
				&& type != 372965379
				&& type != 372965381
				&& ai.isShowInFieldSelector()
				&& !ai.isComputed()
				&& AppUIManager.getSession().getRoleInfo().modifyAllowed(entityInfo, ai)
				&& !ai.getID().equals(entityInfo.getTemplateAttributeID())
				&& ai.getID().longValue() != 899743748
				&& ai.getID().longValue() != 555024388
				&& ai.getID().longValue() != 645332993
				&& ai.getID().longValue() != 555024389
				&& ai.getID().longValue() != 647823361)
			|| AppUIManager.getEntityHome(entityInfo.getID()).isAttributeForRuleButNotForTemplate(
				ai.getID().longValue());
	}

	/**
	 * One grid row: an attribute, the optional aggregate attribute it sits under, its fixed row
	 * number and the value the user has chosen.
	 */
	public static class MultipleUpdateAttribute {

		private final AppEntityInfo entityInfo;

		private final int rownum;
		private final AppOID attribute;
		private final AppOID attrAggr;
		private AppValueContainer value;

		private String showValue;
		private String showAttribute;

		public AppOID getAttribute() {
			return attribute;
		}

		public AppValueContainer getValue() {
			return value;
		}

		public void setValue(AppValueContainer container) {
			value = container;
		}

		public MultipleUpdateAttribute(
			AppEntityInfo entityInfo,
			int rownum,
			AppOID attribute,
			AppOID attrAggr) {
			this.rownum = rownum;
			this.attrAggr = attrAggr;
			this.attribute = attribute;
			this.entityInfo = entityInfo;
		}

		public AppOID getAggrAttribute() {
			return attrAggr;
		}

		/**
		 * A null value shows as empty, and the makeAttributeEmpty marker shows a label text
		 * instead of its own string.
		 */
		public String getShowValue() {

			if (value != null) {
				if (value.equals(AppEntity.makeAttributeEmpty))
					return AppUIManager.getLabelText(281478934495233L);
				return value.toString(AppUIManager.getSession());
			}
			return "";
		}

		public int getRowNum() {
			return rownum;
		}

		/**
		 * A sub-attribute reads as "Aggregate, Attribute", with ampersands stripped.
		 */
		public String getShowAttribute() {

			return AppUtilities.toCaptionWithoutAmpersand(
					attrAggr == null
						? getAttributeInfo().getText()
						: AppObjectModel.getAttributeInfo(attrAggr).getText() + ", " + getAttributeInfo().getText());
		}

		/**
		 * Sub-attributes are checked against their own entity info. An attribute is required when
		 * always required or required by that entity, but never when its primitive type is 3.
		 */
		public boolean isRequired() {

			AppAttributeInfo ai = getAttributeInfo();
			AppEntityInfo entityInfo = attrAggr == null ? this.entityInfo : ai.getEntityInfo();

			return (
				(ai.isAllwaysRequired()
					|| (entityInfo != null && entityInfo.isRequired(ai)))
					&& ai.getPrimitiveType() != 3);
		}

		public AppAttributeInfo getAttributeInfo() {
			return AppObjectModel.getAttributeInfo(attribute);
		}

		public String getIconName() {

			if (getAttributeInfo().getEntityToInfo() != null)
				return getAttributeInfo().getEntityToInfo().getIconName();
			else
				return null;
		}

	}

	/**
	 * Fills the quick view columns from the entity's outermost parent, then writes the message
	 * into the field whose index is the quick view's total size, where createMUErrorRecordset
	 * appended Message.
	 */
	protected void addErrorRecord(
		AppRecordset recordset,
		IAppEntity entity,
		String message,
		String fid) {

		recordset.addNew();

		AppRecordsetUtil appRecordsetUtil = new AppRecordsetUtil();

		// walk up to the outermost parent entity
		Object parent = entity.getParent();
		IAppEntity topEntity = entity;
		// Climbs while the parent is an IAppEntity and stops at the first parent that is not one,
		// including null.
		while (parent instanceof IAppEntity && parent != null) {
			topEntity = (IAppEntity) parent;
			parent = topEntity.getParent();
		}

		appRecordsetUtil.updateGrid(
			topEntity,
			getQuickView(esControl.getEntityInfo()),
			recordset);

		int size = getQuickView(esControl.getEntityInfo()).getTotalSize();
		if (fid != null)
			recordset.getField(size).setValue(fid + " : " + message);
		else
			recordset.getField(size).setValue(message);
	}

	/**
	 * The functional id attribute is put first when the quick view lacks it, the quick view is
	 * merged in, then the primary key and lockseq are added if absent; a quick view of Name with
	 * functional id F gives F, Name, key, lockseq.
	 */
	protected AppAttributeSelection getQuickView(AppEntityInfo entityInfo) {

		AppAttributeSelection quickview = entityInfo.getQuickViewSelection();

		AppAttributeSelection quickviewPlus = new AppAttributeSelection();

		AppOID attrid = entityInfo.getFunctionalIDAttributeID();
		if (attrid != null) {

			if (quickview.indexOf(attrid) == -1)
				quickviewPlus.putValue(attrid);
		}

		quickviewPlus.merge(quickview);

		quickviewPlus.putValueIfNotExists(entityInfo.getPrimaryKeyID());
		quickviewPlus.putValueIfNotExists(entityInfo.getLockseqID());

		return quickviewPlus;
	}

	/**
	 * A new recordset is built on each call: the quick view fields are copied into an array one
	 * longer, and the extra last slot gets the Message field.
	 */
	protected AppRecordset createMUErrorRecordset() {
		AppFieldFactory fieldFactory = AppFieldFactory.getInstance();
		AppRecordset ars = new AppRecordset();

		getQuickView(esControl.getEntityInfo()).constructRecordset(ars);

		AppField[] fi = ars.getFields();
		AppField[] fo = new AppField[fi.length + 1];

		for (int i = 0; i < fi.length; i++)
			fo[i] = fi[i];

		fo[fi.length] =
			fieldFactory.createField(
				7,
				"Message",
				500);

		ars.setFields(fo);

		ars.open();
		return ars;
	}

	/**
	 * The attribute selection is built before getMultiUpdateEntity uses it, and entityAttributes
	 * exists before the grid, which keeps a reference to it.
	 */
	public AppMultipleUpdateDataDialog(IAppEntitySetControl esControl, AppOID[] selectedOids) {

		this.esControl = esControl;
		this.selectedOids = selectedOids;

		attributeSelection = getAttributeSelection(esControl.getEntityInfo());

		entity = esControl.getEntitySet().getMultiUpdateEntity(attributeSelection);
		entityAttributes = new Hashtable();

		attributesGrid = new AttributesGrid(esControl.getEntityInfo(), entityAttributes);

		setOrientation(1);

		// The title reads label - entity text (count label), with the number of selected oids as
		// the count.
		setText(
			AppUIManager.getLabelText(243291L)
				+ " - "
				+ esControl.getEntityInfo().getText()
				+ " ("
				+ selectedOids.length
				+ " "
				+ AppUIManager.getLabelText(70821L)
				+ ")");
		setHelpContextID(39);
		setBorderStyle(4);
		setHelpButton(false);
		setIcon(
			AppUIManager.getIcon(esControl.getEntityInfo().getIconName(), 0, false));

		add(attributesGrid);

	}

	/**
	 * The grid is disposed and its COM object released before the base dialog is disposed.
	 */
	public void dispose() {

		if (attributesGrid != null) {
			attributesGrid.dispose();
			ComLib.release(attributesGrid);
		}
		super.dispose();
	}

}
