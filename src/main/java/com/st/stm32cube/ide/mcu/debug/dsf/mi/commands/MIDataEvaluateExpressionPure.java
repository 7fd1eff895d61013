/*
 * Issues the standard -data-evaluate-expression but returns the reply as
 * MIDataEvaluateExpressionInfoPure, whose getValue drops the <symbol> part that follows an
 * address.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataEvaluateExpression;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * "-data-evaluate-expression" whose result is a MIDataEvaluateExpressionInfoPure
 */
public class MIDataEvaluateExpressionPure<V extends MIDataEvaluateExpressionInfo> extends MIDataEvaluateExpression<V> {
	
	/**
	 * The expression is handed to the base command unchanged; only the result object differs.
	 */
	public MIDataEvaluateExpressionPure(ICommandControlService.ICommandControlDMContext context, String expr) {
		super(context, expr);
	}

	@Override
	public MIDataEvaluateExpressionInfo getResult(MIOutput output) {
		return new MIDataEvaluateExpressionInfoPure(output);
	}
	
}
