// Stand-in for the GridEX grid: reads its rows through UnboundReadData, draws nothing.
package com.hp.ifc.ui.grid;

import com.ms.com.Variant;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.AxHost;
import com.ms.wfc.util.HashTable;

public class GridEX extends AxHost {
	public static class UnboundReadDataEvent extends Event {
		public int RowIndex;
		public final HashTable Values = new HashTable();
	}
	public static class FetchIconEvent extends Event {
		public int RowIndex;
		public final Variant IconIndex = new Variant(null);
	}
	public static class UnboundReadDataHandler extends EventHandler {
		public UnboundReadDataHandler(Object target, String methodName) { super(target, methodName); }
	}
	public static class FetchIconHandler extends EventHandler {
		public FetchIconHandler(Object target, String methodName) { super(target, methodName); }
	}
	private final _JSColumns columns = new _JSColumns();
	private EventHandler onUnboundReadData;
	private EventHandler onFetchIcon;
	private int itemCount;
	private int row;
	/**
	 * Each add replaces the single handler here, whereas the grid's add methods keep every handler
	 * added.
	 */
	public void addOnUnboundReadData(UnboundReadDataHandler handler) { onUnboundReadData = handler; }
	public void addOnFetchIcon(FetchIconHandler handler) { onFetchIcon = handler; }
	/**
	 * Multi-select, grid lines and headers are ignored here, unlike the grid.
	 */
	public void setMultiSelect(boolean multiSelect) { }
	public void setGridLines(int gridLines) { }
	public void setColumnHeaders(boolean columnHeaders) { }
	public _JSColumns getColumns() { return columns; }
	public _JSSortKeys getSortKeys() { return new _JSSortKeys(); }
	public _JSFmtConditions getFmtConditions() { return new _JSFmtConditions(); }
	public void setItemCount(int itemCount) { this.itemCount = itemCount; }
	public void Rebind(Variant v) { }
	public void Refetch(Variant v) { }
	public void Refresh() {
		for (int r = 1; r <= itemCount; r++)
			RefreshRowIndex(r);
	}
	public void RefreshRowIndex(int rowIndex) {
		read(rowIndex);
		for (Object column : columns.list)
			if (((_JSColumn) column).fetchIcon && onFetchIcon != null) {
				FetchIconEvent e = new FetchIconEvent();
				e.RowIndex = rowIndex;
				onFetchIcon.invoke(this, e);
			}
	}
	public int RowIndex(int row) { return row; }
	public void setRow(int row) { this.row = row; }
	public int getRow() { return row; }
	public Object getValue(short column) { return read(row).getValue(column); }
	private HashTable read(int rowIndex) {
		UnboundReadDataEvent e = new UnboundReadDataEvent();
		e.RowIndex = rowIndex;
		if (onUnboundReadData != null)
			onUnboundReadData.invoke(this, e);
		return e.Values;
	}
}
