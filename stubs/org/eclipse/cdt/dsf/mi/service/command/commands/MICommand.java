// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * A command that the debugger writes to GDB, and reads the result of from the reply.
 */
public abstract class MICommand<V extends MIInfo> implements ICommand<V> {

	private final String operation;
	private String[] options = new String[0];
	private String[] parameters = new String[0];

	/**
	 * The context is dropped here, unlike CDT, where the command keeps it for getContext.
	 */
	public MICommand(IDMContext ctx, String operation) {
		this.operation = operation;
	}

	public void setOptions(String[] options) {
		this.options = options;
	}

	public void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * @return the line written to GDB: the operation, the options and the parameters
	 */
	public String constructCommand() {
		StringBuilder line = new StringBuilder(operation);
		for (String option : options) {
			line.append(' ').append(option);
		}
		for (String parameter : parameters) {
			line.append(' ').append(parameter.matches("(?s).*[\\s\"].*") ? toCString(parameter) : parameter); //$NON-NLS-1$
		}
		return line.toString();
	}

	/**
	 * @return the text as a quoted C string
	 */
	protected static String toCString(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public abstract MIInfo getResult(MIOutput output);
}
