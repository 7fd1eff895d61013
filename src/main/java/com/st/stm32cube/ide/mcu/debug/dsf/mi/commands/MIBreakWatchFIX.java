package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.debug.service.IBreakpoints;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIBreakInsertInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * Watchpoint insert command.
 * 
 */
@SuppressWarnings("restriction")
public class MIBreakWatchFIX extends MICommand<MIBreakInsertInfo> {

	/**
	 * Constructor.
	 * 
	 * @param ctx
	 *            Corresponding context parameter.
	 * @param isRead
	 *            Watch read accesses.
	 * @param isWrite
	 *            Watch write accesses.
	 * @param expression
	 *            Expression or address to watch.
	 * 
	 */
	public MIBreakWatchFIX(IBreakpoints.IBreakpointsTargetDMContext ctx, boolean isRead, boolean isWrite, String expression) {
		// A numeric expression is cast so that GDB watches 4 bytes of memory there.
		super(ctx, "-break-watch"); //$NON-NLS-1$
		
		String expr;

		// an expression starting with a digit is taken as an address
		// and watched as 4 bytes (for example "(char[4])*0x2000001c")
		if (expression.matches("^\\d+.*")) { //$NON-NLS-1$
			expr = "(char[4])*" + expression; //$NON-NLS-1$
		} else {
			expr = expression;
		}

		// Read and write gives "-a" and read only gives "-r"; with no options GDB sets a plain
		// write watchpoint.
		if (isRead) {
			if (isWrite) {
				setOptions(new String[] { "-a" }); //$NON-NLS-1$
			} else {
				setOptions(new String[] { "-r" }); //$NON-NLS-1$
			}
		}
		setParameters(new String[] { expr });
	}

	@Override
	public MIBreakInsertInfo getResult(MIOutput output) {
		return new MIBreakInsertInfo(output);
	}

}
