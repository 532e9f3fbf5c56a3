// Stand-in for the form framework's document, kept in memory: a new document is Inserted until
// it is saved, and saving a deleted one takes it out of its collection.
package com.progamma.doc;

import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.util.ArrayList;
import java.util.LinkedList;

public class IDDocument {

	public IDVariant[] aVars;
	public final LinkedList<String> Errors = new LinkedList<>();

	IDCollection Parent;
	private final ArrayList<IDCollection> Colls = new ArrayList<>();
	private boolean Inserted = true;
	private boolean Deleted;

	public void SetMainFrm(Object MainFrm, Object IMDB) {
	}

	public IDConnection GetDBObj(boolean Open) {
		return null;
	}

	/** The collection with the 1-based index Idx. */
	public IDCollection GetCollByIndex(int Idx) {
		while (Colls.size() < Idx)
			Colls.add(new IDCollection());
		return Colls.get(Idx - 1);
	}

	public void InitDefaults() {
	}

	/** Sets the property with the 1-based index Idx. */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		aVars[Idx - 1] = new IDVariant(NewValue);
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
	}

	public void OnSQLQuery(IDVariant SQL, IDVariant Part, IDVariant AddWhereClause) {
	}

	public void OnShow(IDVariant FormName) {
	}

	public void InternalValidate(int Reason, IDVariant bError) {
	}

	/** True when InternalValidate reports no error for Reason. */
	public boolean Validate(int Reason) {
		IDVariant error = new IDVariant(0L);
		InternalValidate(Reason, error);
		return !error.booleanValue();
	}

	public void set_Deleted(boolean Deleted) {
		this.Deleted = Deleted;
	}

	public void SaveToDB() {
		if (Deleted && Parent != null)
			Parent.GetLoopCollection().remove(this);
		Inserted = false;
	}

	public IDCollection ParentCollection() {
		return Parent;
	}

	/** A new copy of this document, with copies of its values, added to Coll. */
	public IDDocument Duplicate(int Level, IDCollection Coll, boolean Insert) throws Exception {
		IDDocument copy = getClass().getDeclaredConstructor().newInstance();
		if (aVars != null) {
			copy.aVars = new IDVariant[aVars.length];
			for (int i = 0; i < aVars.length; i++)
				copy.aVars[i] = aVars[i] == null ? null : new IDVariant(aVars[i]);
		}
		Coll.Add(copy);
		return copy;
	}

	public boolean Inserted() {
		return Inserted;
	}

	public void ClearErrors() {
		Errors.clear();
	}
}
