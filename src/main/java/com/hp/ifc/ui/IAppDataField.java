/*
 * Marker interface with no members.
 */
package com.hp.ifc.ui;

public interface IAppDataField {
}
