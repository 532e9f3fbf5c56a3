// Stand-in for the form framework's document helper: a type only.
package com.progamma.doc;

public class IDDocHelper {
}
