// Stand-in for the form framework's property metadata, written from FormTools' calls.
package com.progamma.doc;

public class DOMDProp {

	public String Concept;
}
