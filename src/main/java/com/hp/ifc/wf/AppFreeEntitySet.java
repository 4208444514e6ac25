package com.hp.ifc.wf;

import com.hp.ifc.io.AppStreamer;
import com.hp.ifc.io.IAppDataStream;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppIdSet;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

import java.util.Enumeration;
import java.util.Vector;

/**
 * AppFreeEntitySet is derived from AppAbstractEntitySet.  When an entity
 * that is a member of the set reports completed progress, the set checks
 * whether the entity still matches the set's WHERE clause in the database
 * and, if not, removes it from the set.<br><br>
 *
 *  @see     AppEntityHome
 *  @see     AppAbstractEntitySet
 */
public class AppFreeEntitySet
	extends AppAbstractEntitySet
{
  private AppWhere where;
  private AppOID primaryKeyAttribute;
  private AppOID lockSequenceAttribute;
  public static final String REVISION = "$Revision: 61 $";

  public AppFreeEntitySet(AppEntityHome home,
	                              AppOID id,
	                              AppAttributeSelection attributeSelection,
	                              AppWhere whereClause,
	                              AppRecordset data)
  {
    initAll(home,
	        id,
            attributeSelection,
            whereClause,
            data);
  }


  public AppFreeEntitySet()
  {
  }


  void saveChanges(AppTransactionEx transaction,
			       Vector transactionObjectListeners,
			       Vector actualDatabaseActions,
			       Vector databaseActionsListeners)
  {
    // Only entities that already exist in the database go into this list. Each entry pairs the
    // entity ID with its lock sequence value, and a single destroy call carries the whole list.
    AppIdSet deleteList = new AppIdSet();
    /* delete() calls are collected and carried out here via a single
    destroy call */
    for(Enumeration e = super.deletedRecords.elements(); e.hasMoreElements(); )
    {
      AppEntity entity = (AppEntity) e.nextElement();
      // New entities were never stored, so dropping them from the set needs no database action.
      if(!entity.isNew())
      {
        // notify the entity before it is deleted
        entity.beforeAction(1);
	    // The lock sequence is read from the entity's own values, so the cast assumes that
	    // attribute holds an Integer.
	    Integer lockSequence = (Integer) entity.getValue(super.home.getLockseqID());
	    deleteList.setValue(entity.getID(), lockSequence);
	    actualDatabaseActions.addElement(entity);

      }
    }
    // No destroy call is made when nothing stored was deleted.
    if(deleteList.getSize() > 0)
    {
      transaction.destroy(super.entityId, deleteList);
    }

    for(Enumeration e = super.newRecords.elements(); e.hasMoreElements(); )
    {
      AppEntity entity = (AppEntity) e.nextElement();
      if(entity.isChanged())
      {
        entity.saveEdit(transaction, transactionObjectListeners,
			            actualDatabaseActions, databaseActionsListeners);
      }
    }

    for(Enumeration e = super.updatedRecords.elements(); e.hasMoreElements(); )
    {
      AppEntity entity = (AppEntity) e.nextElement();
      if(entity.isChanged())
      {
        entity.saveEdit(transaction, transactionObjectListeners,
  			            actualDatabaseActions, databaseActionsListeners);
      }
    }

    // The set adds itself to the listener list passed in by the caller, alongside the entities
    // saved above.
    databaseActionsListeners.addElement(this);
  }



  /**
   * Used to add a new row to the entityset / filtered recordset.  This is done when
   * someone ADDS a new Entity - a corresponding "row" is then added.
   */
  void newRow(IAppEntity entity)
  {
    super.newRecords.addElement(entity);
    entity.addEntityListener(this);
    super.currentValue.addNew();
    Object pk = entity.getValue(entity.getPrimaryKeyAttr());
    super.pkField.setValue(new Long(((AppOID) pk).longValue()));
    super.primaryKeyList.addElement(pk);
  }


  /**
  * This method handles changes to objects in the set.  If one of the objects
  * in the set no longer matches the set's WHERE clause in the database then
  * it is removed from the set.
  */
  public void entityEvent(IAppEntity sender, AppEntityEvent evt)
  {
    super.entityEvent(sender, evt);
    switch(evt.reason)
    {
      case 2:
        if(evt.progress == 100)
        {
          // progress is 100% -- good time to check if
          // object is really deleted from the database (WHERE 
	  // clause may not make it appropriate to refresh the set itself)
          boolean isInteractive = super.home.getSession().isInteractive();
          boolean isMaster = isInteractive && super.home.getEntityInfo().isMaster();
          // The database count runs only in interactive sessions, for master entities, and when
          // the set has a non-empty WHERE clause.
          if(isInteractive && isMaster  && where.getSize()>0)
	  {
	    AppOID id = sender.getID();
            AppWhere overallWhere = new AppWhere();
	    // build select count specific WHERE condition using
	    // calling object's ID with the WHERE CLAUSE passed for this EntitySet
	    AppWhere specificWhere = new AppWhere(primaryKeyAttribute.longValue(), id);
	    AppCriterium c1 = new AppCriterium(specificWhere);
	    AppCriterium c2 = new AppCriterium(this.where);
            overallWhere.putValue(1, c1);
            overallWhere.putValue(1, c2);
	    // A count of zero means the entity no longer satisfies the set's WHERE clause, so it is
	    // removed from the key list and from the recordset.
	    if( super.home.count(overallWhere, false)== 0) 
	    {
              notifyListeners(this, 2, id);
	      super.primaryKeyList.removeElement(id);
              // filtering out the removed entity...
              super.currentValue.setFilter(null);
              boolean justRemoved = true;
	      if(super.currentValue.getRecordCount() != 0)
              {
                super.currentValue.moveFirst();
                while(!super.currentValue.getEOF())
                {
                  if(super.pkField.getLong() == id.longValue())
	          {
                    super.currentValue.delete();
                    // Here false means a row was actually deleted, which triggers the refresh
                    // notification below.
                    justRemoved = false;
                    break;
	          }
		  super.currentValue.moveNext();
	        }
              }
	      // refresh the current view
	      if(super.bRefreshAllowed)
	      {
		super.currentValue.setFilter(super.filter.getFilter());
                if(justRemoved == false)
                {
                  // may have been refiltered to not include this guy!
                 notifyListeners(this, 64, null);
                }
	      }
	    }
	  }
        }
        break;
      default:
        break;

    }
  }


  public void load(IAppDataStream stream)
  {
    // Data not marked with format 2 is ignored and leaves this set uninitialised. The read order
    // must match save().
    if (stream.readInt() != 2) return;

    initAll(AppWorkflowManager.getSystemSession().getEntityHome(new AppOID(stream.readLong())),
        new AppOID(stream.readLong()),
        (AppAttributeSelection) AppStreamer.readValue(stream),
        (AppWhere) AppStreamer.readValue(stream),
        (AppRecordset) AppStreamer.readValue(stream));
  }


  public void save(IAppDataStream stream)
  {
    // The format marker and the field order must stay in step with load().
    stream.writeInt(2);
    stream.writeLong( super.home.getID().longValue() );
    stream.writeLong(super.entityId.longValue());
    AppStreamer.writeValue( stream, super.attributeSelection );
    AppStreamer.writeValue( stream, where );
    AppStreamer.writeValue( stream, super.currentValue );
  }


  private void initAll(AppEntityHome home,
	                   AppOID id,
	                   AppAttributeSelection attributeSelection,
	                   AppWhere whereClause,
	                   AppRecordset data)
  {
    super.home = home;
    super.entityId = id;
    super.parentEntity = null;
    // Both attribute IDs must be set before init(), which adds them to the selection and locates
    // their fields.
    primaryKeyAttribute = home.getPrimaryKeyID();
    lockSequenceAttribute= home.getLockseqID();

    init(attributeSelection, whereClause, data);
  }


  public void refresh()
  {
    super.commonConstruct(super.home.load( super.attributeSelection, where ));
    super.notifyListeners(64);
  }



  public void refresh(AppAttributeSelection attributeSelection, AppWhere whereClause)
  {
    init( attributeSelection, whereClause, null );
  }

  private void init(AppAttributeSelection attributeSelection, AppWhere whereClause, AppRecordset data)
  {
    super.column = 0;
    // clone the attributes so that the caller's selection is not modified
    super.attributeSelection = (AppAttributeSelection) attributeSelection.clone();
    // making sure that the IDs are included in the attribute selection
    super.attributeSelection.putValueIfNotExists(primaryKeyAttribute);
    super.attributeSelection.putValueIfNotExists(lockSequenceAttribute);
    where = whereClause;
    // When the home gives no such attribute, -1 is compared instead.
    long pkAttributeId = primaryKeyAttribute == null ? -1 : primaryKeyAttribute.longValue();
    long lsAttributeId = lockSequenceAttribute == null ? -1 : lockSequenceAttribute.longValue();

    int len = super.attributeSelection.getSize();

    // A sub-selection takes up several columns, so column collects the extra width and later
    // fields shift by it. For example, if attribute 0 has a sub-selection of total size 3, column
    // becomes 2, and a key at index 1 maps to field 3.
    for (int i = 0; i < len; i++) {
      if (super.attributeSelection.getAttributeId(i).longValue() == pkAttributeId)
        super.primaryKeyFieldId = (i + super.column);
      else if (super.attributeSelection.getAttributeId(i).longValue() == lsAttributeId)
        super.lockSequenceFieldId = (i + super.column);
      else if (super.attributeSelection.containsSubSelection(i))
        super.column += super.attributeSelection.getSubSelection(i).getTotalSizeExcludingSetRefs() - 1;
    }

    // Data read from a stream is used as given; otherwise the rows are loaded from the home.
    if (data == null)
      data = super.home.load(super.attributeSelection, where);

    super.commonConstruct( data );

    super.notifyListeners(64);
  }



  public IAppEntity addNew(AppOID attributeType, AppOID parentOID, AppAttributeSelection addAttributeSelection, boolean isContained)
  {
    AppAttributeSelection addAttributes = null;
    // The caller's selection is cloned and merged with the set's own, so the new entity always
    // carries the set's columns.
    if( null == addAttributeSelection )
    {
      addAttributes = (AppAttributeSelection) super.attributeSelection.clone();
    }
    else
    {
      addAttributes = (AppAttributeSelection) addAttributeSelection.clone();
      addAttributes.merge( super.attributeSelection );
    }
    AppEntity entity = (AppEntity) super.home.openNew(attributeType, parentOID, addAttributes, this, null, true, isContained);
    super.newRecords.addElement(entity);
    entity.addEntityListener(this);
    super.currentValue.addNew();
    Object pk = entity.getValue(entity.getPrimaryKeyAttr());
    // The new row holds the key as a Long, which assumes the primary key value is an AppOID.
    super.pkField.setValue(new Long(((AppOID) pk).longValue()));
    super.primaryKeyList.addElement(pk);
    return entity;
  }

}
