/*
 * Gives each ReturnWith parse-tree node a default visit that walks its children, so a subclass
 * overrides only the node kinds whose results matter.
 */
package org.fenlario.zwatch.returnwith.antlr4;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

public class ReturnWithBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements ReturnWithVisitor<T> {
	@Override
	public T visitExpression(ReturnWithParser.ExpressionContext ctx) {
		// AbstractParseTreeVisitor's visitChildren visits the children in order and by default
		// returns the last child's result, or null when there are none.
		return visitChildren(ctx);
	}

	@Override
	public T visitExpr(ReturnWithParser.ExprContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitValueStr(ReturnWithParser.ValueStrContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitValueNum(ReturnWithParser.ValueNumContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitValueFunc(ReturnWithParser.ValueFuncContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFunc(ReturnWithParser.FuncContext ctx) {
		return visitChildren(ctx);
	}
}
