// Stand-in for the platform (not part of the plug-in): a system tag made of a format whose {tokens} hold values.
package org.fenlario.tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenlario.core.db.SQL;

/** The tags of a resource class whose text matches the format, e.g. "text::{language}::{text}". */
public class PatternedSystemTag {
    private static final Pattern TOKEN = Pattern.compile("\\{([^}]+)}");

    final String format;
    final Class resourceClass;
    private final Pattern pattern;
    private final List<String> tokens = new ArrayList<>();

    public PatternedSystemTag(String format, Class resourceClass) {
        this.format = format;
        this.resourceClass = resourceClass;
        StringBuilder regex = new StringBuilder();
        Matcher m = TOKEN.matcher(format);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(format.substring(last, m.start()))).append("(.+?)");
            tokens.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(format.substring(last)));
        pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
    }

    public SystemTagCreator newSystemTagCreator(String resourceUuid) {
        return new SystemTagCreator(this, resourceUuid);
    }

    String instantiate(Map<String, String> values) {
        Matcher m = TOKEN.matcher(format);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(values.get(m.group(1))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public List<String> getTags(String resourceUuid) {
        List<String> all = SQL.New("select t.tag from SystemTagVO t where t.resourceUuid = :uuid and t.resourceType = :type", String.class)
                .param("uuid", resourceUuid).param("type", resourceClass.getSimpleName()).list();
        List<String> ret = new ArrayList<>();
        all.stream().filter(t -> pattern.matcher(t).matches()).forEach(ret::add);
        return ret;
    }

    /** The values of the tokens in a tag of this format; empty when it is not one. */
    public Map<String, String> getTokensByTag(String tag) {
        Map<String, String> ret = new HashMap<>();
        Matcher m = pattern.matcher(tag);
        if (m.matches()) {
            for (int i = 0; i < tokens.size(); i++) {
                ret.put(tokens.get(i), m.group(i + 1));
            }
        }
        return ret;
    }

    public void delete(String resourceUuid, String tag) {
        SQL.New(SystemTagVO.class).param("resourceUuid", resourceUuid).param("tag", tag).hardDelete();
    }
}
