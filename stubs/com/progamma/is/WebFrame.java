// Stand-in for a frame of a form of the form framework: it only has a caption.
package com.progamma.is;

public class WebFrame {

	private String Caption;

	public WebFrame(String Caption) {
		this.Caption = Caption;
	}

	public void set_Caption(String Caption) {
		this.Caption = Caption;
	}

	public String Caption() {
		return Caption;
	}
}
