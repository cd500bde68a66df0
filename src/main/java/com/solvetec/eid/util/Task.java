/*
 * Marker interface extending Runnable that adds no members of its own.
 */
package com.solvetec.eid.util;

public interface Task extends Runnable {

}
