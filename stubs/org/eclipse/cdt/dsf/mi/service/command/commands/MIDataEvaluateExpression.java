// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;

/**
 * -data-evaluate-expression EXPR
 */
public abstract class MIDataEvaluateExpression<V extends MIDataEvaluateExpressionInfo> extends MICommand<V> {

	public MIDataEvaluateExpression(ICommandControlService.ICommandControlDMContext ctx, String expr) {
		super(ctx, "-data-evaluate-expression"); //$NON-NLS-1$
		setParameters(new String[] { expr });
	}
}
