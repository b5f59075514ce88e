/*
 * Answer to APIGetTextTemplateArgMsg: args holds the label names a text template can refer to.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;

import org.fenlario.header.message.APIReply;

public class APIGetTextTemplateArgReply extends APIReply {
    private List<String> args;

    public List<String> getArgs() {
        return args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }
}
