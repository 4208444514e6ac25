// Stand-in for WFC's event arguments.
package com.ms.wfc.core;

public class Event {
}
