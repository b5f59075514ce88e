/*
 * Provides a do-nothing implementation of every ReturnWithListener callback, so a subclass
 * overrides only the callbacks for the parse-tree nodes it cares about. The enter/exit pairs
 * bracket one node kind each, and none of the methods reads or keeps any state.
 */
package org.fenlario.zwatch.returnwith.antlr4;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

public class ReturnWithBaseListener implements ReturnWithListener {
	@Override
	public void enterExpression(ReturnWithParser.ExpressionContext ctx) {
	}

	@Override
	public void exitExpression(ReturnWithParser.ExpressionContext ctx) {
	}

	@Override
	public void enterExpr(ReturnWithParser.ExprContext ctx) {
	}

	@Override
	public void exitExpr(ReturnWithParser.ExprContext ctx) {
	}

	@Override
	public void enterValueStr(ReturnWithParser.ValueStrContext ctx) {
	}

	@Override
	public void exitValueStr(ReturnWithParser.ValueStrContext ctx) {
	}

	@Override
	public void enterValueNum(ReturnWithParser.ValueNumContext ctx) {
	}

	@Override
	public void exitValueNum(ReturnWithParser.ValueNumContext ctx) {
	}

	@Override
	public void enterValueFunc(ReturnWithParser.ValueFuncContext ctx) {
	}

	@Override
	public void exitValueFunc(ReturnWithParser.ValueFuncContext ctx) {
	}

	@Override
	public void enterFunc(ReturnWithParser.FuncContext ctx) {
	}

	@Override
	public void exitFunc(ReturnWithParser.FuncContext ctx) {
	}

	/**
	 * When driven by ANTLR's ParseTreeWalker, this hook fires for each rule node before that
	 * node's specific enter callback, and exitEveryRule fires after its specific exit callback.
	 */
	@Override
	public void enterEveryRule(ParserRuleContext ctx) {
	}

	@Override
	public void exitEveryRule(ParserRuleContext ctx) {
	}

	@Override
	public void visitTerminal(TerminalNode node) {
	}

	/**
	 * Error nodes come from the parser's recovery on input that does not fit the grammar, so a
	 * subclass sees them only by overriding this.
	 */
	@Override
	public void visitErrorNode(ErrorNode node) {
	}
}
