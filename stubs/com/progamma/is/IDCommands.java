// Stand-in for the form framework's command manager.
package com.progamma.is;

public class IDCommands {

	public void AppendCommand(ACommand CommandSet, ACommand Command) {
		CommandSet.Commands.add(Command);
	}
}
