// SQL Server stand-in (not the real server): splits T-SQL batches into statements, keeps
// procedures, runs DECLARE / SET / IF / EXEC itself and hands every other statement to H2 after
// adapting, by form, the T-SQL that H2 lacks.
package stubs.mssql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TSql {
    interface Sink {
        void rows(ResultSet rs, boolean inProc) throws SQLException;

        void count(int count, boolean inProc);

        void done(boolean inProc);

        void error(String message, boolean inProc);
    }

    record Procedure(String name, List<Param> params, List<Token> body) {}

    record Param(String name, String type, List<Token> defaultValue) {}

    enum Kind { WORD, NAME, STRING, NUMBER, VAR, PARAM, SYMBOL }

    record Token(Kind kind, String text) {
        boolean is(String s) {
            return (kind == Kind.WORD || kind == Kind.SYMBOL) && text.equalsIgnoreCase(s);
        }

        String upper() {
            return text.toUpperCase();
        }

        /** Identifier text without brackets or quotes. */
        String bare() {
            return kind == Kind.NAME ? text.substring(1, text.length() - 1) : text;
        }
    }

    private static final Set<String> STARTERS = Set.of("SELECT", "INSERT", "UPDATE", "DELETE", "MERGE",
            "CREATE", "ALTER", "DROP", "DECLARE", "SET", "EXEC", "EXECUTE", "IF", "BEGIN", "END", "ELSE",
            "PRINT", "RETURN", "TRUNCATE");
    private static final Set<String> TYPE_NAMES = Set.of("INT", "BIGINT", "SMALLINT", "TINYINT", "BIT",
            "DECIMAL", "NUMERIC", "FLOAT", "REAL", "MONEY", "SMALLMONEY", "CHAR", "VARCHAR", "NCHAR",
            "NVARCHAR", "TEXT", "NTEXT", "DATETIME", "DATETIME2", "SMALLDATETIME", "DATE", "TIME",
            "UNIQUEIDENTIFIER", "VARBINARY", "BINARY", "IMAGE");
    private static final Map<String, String> GLOBALS = Map.of("@@MAX_PRECISION", "38", "@@TRANCOUNT", "0");

    private final Connection db;
    private final Map<String, Procedure> procedures;

    TSql(Connection db, Map<String, Procedure> procedures) {
        this.db = db;
        this.procedures = procedures;
    }

    /** Runs a batch; the first failing statement ends it with an error. */
    void execute(String sql, Map<String, Object> vars, Sink sink, boolean inProc) {
        try {
            run(tokenize(sql), 0, -1, vars, sink, inProc);
        } catch (SQLException e) {
            sink.error(e.getMessage(), inProc);
        }
    }

    // ---- control flow ----

    private void run(List<Token> t, int from, int to, Map<String, Object> vars, Sink sink, boolean inProc)
            throws SQLException {
        int limit = to < 0 ? t.size() : to;
        int i = from;
        while (i < limit) {
            Token head = t.get(i);
            if (head.is(";")) {
                i++;
            } else if (head.is("BEGIN")) {
                int end = matchingEnd(t, i, limit);
                run(t, i + 1, end, vars, sink, inProc);
                i = end + 1;
            } else if (head.is("IF")) {
                int bodyStart = boundary(t, i + 1, limit, true);
                boolean condition = test(t.subList(i + 1, bodyStart), vars);
                int bodyEnd = blockEnd(t, bodyStart, limit);
                int next = bodyEnd;
                int elseStart = -1;
                int elseEnd = -1;
                if (bodyEnd < limit && t.get(bodyEnd).is("ELSE")) {
                    elseStart = bodyEnd + 1;
                    elseEnd = blockEnd(t, elseStart, limit);
                    next = elseEnd;
                }
                if (condition) {
                    run(t, bodyStart, bodyEnd, vars, sink, inProc);
                } else if (elseStart >= 0) {
                    run(t, elseStart, elseEnd, vars, sink, inProc);
                }
                i = next;
            } else if ((head.is("CREATE") || head.is("ALTER")) && isProcedure(t, i, limit)) {
                defineProcedure(t.subList(i, limit));
                sink.done(inProc);
                i = limit;
            } else {
                int end = boundary(t, i, limit, false);
                statement(t.subList(i, end), vars, sink, inProc);
                i = end;
            }
        }
    }

    /** End (exclusive) of an IF or ELSE body: a BEGIN ... END block or one statement. */
    private int blockEnd(List<Token> t, int start, int limit) {
        if (start < limit && t.get(start).is("BEGIN")) {
            return matchingEnd(t, start, limit) + 1;
        }
        return boundary(t, start, limit, false);
    }

    private static int matchingEnd(List<Token> t, int begin, int limit) {
        int depth = 0;
        for (int i = begin; i < limit; i++) {
            if (t.get(i).is("BEGIN") || t.get(i).is("CASE")) {
                depth++;
            } else if (t.get(i).is("END") && --depth == 0) {
                return i;
            }
        }
        return limit;
    }

    /**
     * Index where the statement starting at start ends: a semicolon or the keyword that starts
     * the next statement, outside parentheses and CASE. For an IF condition (condition=true) the
     * first statement keyword ends it.
     */
    private static int boundary(List<Token> t, int start, int limit, boolean condition) {
        String head = condition ? "IF" : t.get(start).upper();
        int depth = 0;
        int cases = 0;
        boolean insertSource = false;
        for (int i = condition ? start : start + 1; i < limit; i++) {
            Token k = t.get(i);
            if (k.is("(")) {
                depth++;
            } else if (k.is(")")) {
                depth--;
            } else if (depth == 0 && k.kind() == Kind.WORD) {
                if (k.is("CASE")) {
                    cases++;
                } else if (k.is("END") && cases > 0) {
                    cases--;
                } else if (cases == 0 && STARTERS.contains(k.upper())
                        && !continues(head, k.upper(), i > start ? t.get(i - 1).upper() : "", insertSource)) {
                    return i;
                }
                if (head.equals("INSERT") && (k.is("SELECT") || k.is("VALUES"))) {
                    insertSource = true;
                }
            } else if (depth == 0 && k.is(";")) {
                return i;
            }
        }
        return limit;
    }

    private static boolean continues(String head, String word, String previous, boolean insertSource) {
        return switch (word) {
            case "SELECT" -> Set.of("UNION", "ALL", "EXCEPT", "INTERSECT").contains(previous)
                    || head.equals("INSERT") && !insertSource
                    || head.equals("CREATE") && previous.equals("AS");
            case "SET" -> head.equals("UPDATE") || head.equals("MERGE") || head.equals("ALTER");
            case "INSERT", "UPDATE", "DELETE" -> head.equals("MERGE") && previous.equals("THEN")
                    || previous.equals("ON");
            case "ALTER" -> previous.equals("OR");
            default -> false;
        };
    }

    // ---- statements ----

    private void statement(List<Token> t, Map<String, Object> vars, Sink sink, boolean inProc)
            throws SQLException {
        String head = t.get(0).upper();
        switch (head) {
            case "DECLARE" -> declare(t, vars);
            case "SET" -> {
                if (t.size() > 1 && t.get(1).kind() == Kind.VAR) {
                    if (!vars.containsKey(t.get(1).upper())) {
                        throw undeclared(t.get(1));
                    }
                    vars.put(t.get(1).upper(), eval(t.subList(3, t.size()), vars));
                }
                sink.done(inProc); // session options (SET TEXTSIZE, ...) are acknowledged
            }
            case "EXEC", "EXECUTE" -> exec(t, vars, sink, inProc);
            // PRINT sends no message text to the client, and RETURN does not leave the batch or
            // procedure: the statements after it still run, unlike SQL Server, where RETURN exits
            // unconditionally.
            case "PRINT", "RETURN" -> sink.done(inProc);
            default -> sql(t, vars, sink, inProc);
        }
    }

    private void declare(List<Token> t, Map<String, Object> vars) throws SQLException {
        for (List<Token> part : split(t.subList(1, t.size()))) {
            int equals = indexOf(part, "=");
            String type = join(part.subList(1, equals < 0 ? part.size() : equals));
            Object value = equals < 0 ? null : eval(part.subList(equals + 1, part.size()), vars);
            vars.put(part.get(0).upper(), coerce(value, type));
        }
    }

    private void exec(List<Token> t, Map<String, Object> vars, Sink sink, boolean inProc) throws SQLException {
        int i = 1;
        String name = t.get(i).bare();
        while (i + 2 < t.size() && t.get(i + 1).is(".")) {
            i += 2;
            name = t.get(i).bare();
        }
        List<List<Token>> args = split(t.subList(i + 1, t.size()));
        // sp_unprepare is only acknowledged; no prepared handle exists to discard.
        if (name.equalsIgnoreCase("sp_unprepare")) {
            sink.done(inProc);
            return;
        }
        Procedure procedure = procedures.get(name.toUpperCase());
        if (procedure == null) {
            throw new SQLException("Could not find stored procedure '" + name + "'.");
        }
        Map<String, Object> local = new HashMap<>();
        for (int p = 0; p < args.size(); p++) {
            List<Token> arg = args.get(p);
            // A named argument is stored under its name even when the procedure has no such
            // parameter. SQL Server rejects that call with an error.
            if (arg.size() > 2 && arg.get(0).kind() == Kind.VAR && arg.get(1).is("=")) {
                local.put(arg.get(0).upper(), eval(arg.subList(2, arg.size()), vars));
            } else if (p < procedure.params().size()) {
                local.put(procedure.params().get(p).name(), eval(arg, vars));
            }
        }
        for (Param param : procedure.params()) {
            if (!local.containsKey(param.name())) {
                if (param.defaultValue() == null) {
                    throw new SQLException("Procedure or function '" + procedure.name()
                            + "' expects parameter '" + param.name() + "', which was not supplied.");
                }
                local.put(param.name(), eval(param.defaultValue(), vars));
            }
            // OUTPUT parameters receive their input value, but no value is ever copied back to the
            // caller's variables, unlike SQL Server.
            local.put(param.name(), coerce(local.get(param.name()), param.type()));
        }
        run(procedure.body(), 0, -1, local, sink, true);
        sink.done(inProc);
    }

    private static boolean isProcedure(List<Token> t, int i, int limit) {
        int k = i + 1;
        if (k + 1 < limit && t.get(k).is("OR") && t.get(k + 1).is("ALTER")) {
            k += 2;
        }
        return k < limit && (t.get(k).is("PROCEDURE") || t.get(k).is("PROC"));
    }

    private void defineProcedure(List<Token> t) throws SQLException {
        boolean create = t.get(0).is("CREATE");
        boolean replace = !create || t.get(1).is("OR");
        int i = t.get(1).is("OR") ? 4 : 2;
        String name = t.get(i).bare();
        while (i + 2 < t.size() && t.get(i + 1).is(".")) {
            i += 2;
            name = t.get(i).bare();
        }
        int as = i + 1;
        int depth = 0;
        while (as < t.size() && !(depth == 0 && t.get(as).is("AS"))) {
            depth += t.get(as).is("(") ? 1 : t.get(as).is(")") ? -1 : 0;
            as++;
        }
        List<Token> header = new ArrayList<>(t.subList(i + 1, Math.min(as, t.size())));
        if (!header.isEmpty() && header.get(0).is("(")) {
            header = header.subList(1, header.size() - 1);
        }
        List<Param> params = new ArrayList<>();
        for (List<Token> part : split(header)) {
            int equals = indexOf(part, "=");
            int typeEnd = equals < 0 ? part.size() : equals;
            while (typeEnd > 1 && (part.get(typeEnd - 1).is("OUTPUT") || part.get(typeEnd - 1).is("OUT"))) {
                typeEnd--;
            }
            List<Token> defaultValue = equals < 0 ? null : part.subList(equals + 1, part.size());
            params.add(new Param(part.get(0).upper(), join(part.subList(1, typeEnd)), defaultValue));
        }
        String key = name.toUpperCase();
        if (procedures.containsKey(key) && !replace) {
            throw new SQLException("There is already an object named '" + name + "' in the database.");
        }
        if (!procedures.containsKey(key) && !create) {
            throw new SQLException("Cannot alter '" + name + "' because it does not exist.");
        }
        procedures.put(key, new Procedure(name, params, List.copyOf(t.subList(Math.min(as + 1, t.size()), t.size()))));
    }

    // ---- statements run by H2 ----

    private void sql(List<Token> t, Map<String, Object> vars, Sink sink, boolean inProc) throws SQLException {
        List<Object> binds = new ArrayList<>();
        String text = render(adapt(t), vars, binds);
        try (PreparedStatement st = db.prepareStatement(text)) {
            for (int i = 0; i < binds.size(); i++) {
                st.setObject(i + 1, binds.get(i));
            }
            if (st.execute()) {
                try (ResultSet rs = st.getResultSet()) {
                    sink.rows(rs, inProc);
                }
            } else if (Set.of("INSERT", "UPDATE", "DELETE", "MERGE").contains(t.get(0).upper())) {
                sink.count(st.getUpdateCount(), inProc);
            } else {
                sink.done(inProc);
            }
        }
    }

    private Object eval(List<Token> expr, Map<String, Object> vars) throws SQLException {
        if (expr.size() == 1 && expr.get(0).kind() == Kind.VAR && !expr.get(0).text().startsWith("@@")) {
            if (!vars.containsKey(expr.get(0).upper())) {
                throw undeclared(expr.get(0));
            }
            return vars.get(expr.get(0).upper());
        }
        List<Object> binds = new ArrayList<>();
        String text = "SELECT " + render(adapt(expr), vars, binds);
        try (PreparedStatement st = db.prepareStatement(text)) {
            for (int i = 0; i < binds.size(); i++) {
                st.setObject(i + 1, binds.get(i));
            }
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    private boolean test(List<Token> condition, Map<String, Object> vars) throws SQLException {
        List<Token> expr = new ArrayList<>();
        expr.add(new Token(Kind.WORD, "CASE"));
        expr.add(new Token(Kind.WORD, "WHEN"));
        expr.addAll(condition);
        expr.addAll(tokenize("THEN 1 ELSE 0 END"));
        return ((Number) eval(expr, vars)).intValue() == 1;
    }

    /**
     * Only the character types are converted, and then only to a string. Unlike SQL Server, a
     * value longer than a declared length such as VARCHAR(10) is not truncated, and a value
     * assigned to a numeric type keeps the form H2 returned.
     */
    private static Object coerce(Object value, String type) {
        String upper = type.toUpperCase();
        boolean text = upper.startsWith("VARCHAR") || upper.startsWith("NVARCHAR") || upper.startsWith("CHAR")
                || upper.startsWith("NCHAR");
        return value != null && text ? value.toString() : value;
    }

    private static SQLException undeclared(Token var) {
        return new SQLException("Must declare the scalar variable \"" + var.text() + "\".");
    }

    // ---- adaptations of T-SQL forms H2 lacks ----

    private static List<Token> adapt(List<Token> in) {
        List<Token> t = new ArrayList<>(in);
        String head = t.get(0).upper();
        if ((head.equals("INSERT") || head.equals("MERGE")) && t.size() > 1 && !t.get(1).is("INTO")) {
            t.add(1, new Token(Kind.WORD, "INTO"));
        }
        if (head.equals("CREATE") && t.size() > 1 && t.get(1).is("TABLE")) {
            t = tableOptions(t);
        }
        if (head.equals("ALTER") && t.size() > 1 && t.get(1).is("TABLE")) {
            t = addDefault(tableOptions(t));
        }
        if (head.equals("UPDATE")) {
            t = updateFrom(t);
        }
        return functions(t);
    }

    /** Drops CLUSTERED, WITH (...) index options and ON [filegroup]; unbrackets type names. */
    private static List<Token> tableOptions(List<Token> t) {
        List<Token> out = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            Token k = t.get(i);
            Token next = i + 1 < t.size() ? t.get(i + 1) : null;
            if (k.is("CLUSTERED") || k.is("NONCLUSTERED")) {
                continue;
            }
            if (k.is("WITH") && next != null && next.is("(")) {
                i = closing(t, i + 1);
                continue;
            }
            if ((k.is("ON") || k.is("TEXTIMAGE_ON")) && next != null && !next.is("DELETE") && !next.is("UPDATE")
                    && (next.kind() == Kind.NAME || next.kind() == Kind.WORD)) {
                i++;
                continue;
            }
            if (k.kind() == Kind.NAME && TYPE_NAMES.contains(k.bare().toUpperCase()) && !out.isEmpty()
                    && (out.get(out.size() - 1).kind() == Kind.NAME || out.get(out.size() - 1).kind() == Kind.WORD)) {
                out.add(new Token(Kind.WORD, k.bare()));
                continue;
            }
            out.add(k);
        }
        return out;
    }

    /** ALTER TABLE t ADD [CONSTRAINT c] DEFAULT v FOR col -> ALTER TABLE t ALTER COLUMN col SET DEFAULT v. */
    private static List<Token> addDefault(List<Token> t) {
        int add = indexOf(t, "ADD");
        if (add < 0) {
            return t;
        }
        int value = add + 1;
        if (value < t.size() && t.get(value).is("CONSTRAINT")) {
            value += 2;
        }
        int forAt = indexOf(t, "FOR");
        if (value >= t.size() || !t.get(value).is("DEFAULT") || forAt < 0) {
            return t;
        }
        List<Token> out = new ArrayList<>(t.subList(0, add));
        out.addAll(tokenize("ALTER COLUMN"));
        out.addAll(t.subList(forAt + 1, t.size()));
        out.addAll(tokenize("SET DEFAULT"));
        out.addAll(t.subList(value + 1, forAt));
        return out;
    }

    /** UPDATE alias SET ... FROM table alias [WHERE ...] -> UPDATE table alias SET ... [WHERE ...]. */
    private static List<Token> updateFrom(List<Token> t) {
        int target = 1;
        if (t.get(target).is("TOP")) {
            target = closing(t, target + 1) + 1;
        }
        int set = indexOf(t, "SET");
        int from = indexOf(t, "FROM");
        if (set < 0 || from < set || set != target + 1) {
            return t;
        }
        int where = indexOf(t, "WHERE");
        int end = where > from ? where : t.size();
        List<Token> source = t.subList(from + 1, end);
        int nameEnd = 1;
        while (nameEnd + 1 < source.size() && source.get(nameEnd).is(".")) {
            nameEnd += 2;
        }
        int aliasAt = nameEnd < source.size() && source.get(nameEnd).is("AS") ? nameEnd + 1 : nameEnd;
        String updated = t.get(target).bare();
        boolean single = aliasAt == source.size() - 1 || aliasAt == source.size();
        String alias = aliasAt < source.size() ? source.get(aliasAt).bare() : null;
        String table = source.get(nameEnd - 1).bare();
        if (!single || !(updated.equalsIgnoreCase(alias) || updated.equalsIgnoreCase(table))) {
            return t;
        }
        List<Token> out = new ArrayList<>(t.subList(0, target));
        out.addAll(source);
        out.addAll(t.subList(set, from));
        out.addAll(t.subList(end, t.size()));
        return out;
    }

    /** REPLICATE(s, n) -> REPEAT(s, n); IIF(c, a, b) -> (CASE WHEN c THEN a ELSE b END). */
    private static List<Token> functions(List<Token> t) {
        List<Token> out = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            Token k = t.get(i);
            boolean call = i + 1 < t.size() && t.get(i + 1).is("(");
            if (call && k.is("REPLICATE")) {
                out.add(new Token(Kind.WORD, "REPEAT"));
            } else if (call && k.is("IIF")) {
                int close = closing(t, i + 1);
                List<List<Token>> args = split(t.subList(i + 2, close));
                out.addAll(tokenize("( CASE WHEN"));
                out.addAll(functions(args.get(0)));
                out.add(new Token(Kind.WORD, "THEN"));
                out.addAll(functions(args.get(1)));
                out.add(new Token(Kind.WORD, "ELSE"));
                out.addAll(functions(args.get(2)));
                out.addAll(tokenize("END )"));
                i = close;
            } else {
                out.add(k);
            }
        }
        return out;
    }

    /** Text for H2: variables become ? bound to their values, @@globals their values. */
    private static String render(List<Token> t, Map<String, Object> vars, List<Object> binds) throws SQLException {
        List<Token> out = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            Token k = t.get(i);
            boolean qualifier = i + 1 < t.size() && t.get(i + 1).is(".");
            if (qualifier && k.bare().equalsIgnoreCase("dbo")) {
                out.add(new Token(Kind.WORD, "dbo")); // H2 schema names are case-sensitive
            } else if (k.kind() == Kind.VAR && k.text().startsWith("@@")) {
                String value = GLOBALS.get(k.upper());
                if (value == null) {
                    throw new SQLException("Unsupported global variable " + k.text());
                }
                out.add(new Token(Kind.NUMBER, value));
            } else if (k.kind() == Kind.VAR) {
                if (!vars.containsKey(k.upper())) {
                    throw undeclared(k);
                }
                Object value = vars.get(k.upper());
                binds.add(value);
                // a typed marker, so H2 reads @a + @b on numbers as a sum and not as text
                if (value instanceof Integer || value instanceof Long || value instanceof Short) {
                    out.addAll(tokenize("CAST(? AS BIGINT)"));
                } else if (value instanceof Double || value instanceof Float) {
                    out.addAll(tokenize("CAST(? AS DOUBLE PRECISION)"));
                } else {
                    out.add(new Token(Kind.PARAM, "?"));
                }
            } else {
                out.add(k);
            }
        }
        return join(out);
    }

    // ---- tokens ----

    static List<Token> tokenize(String s) {
        List<Token> out = new ArrayList<>();
        int n = s.length();
        int i = 0;
        while (i < n) {
            char c = s.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
            } else if (s.startsWith("--", i)) {
                while (i < n && s.charAt(i) != '\n') {
                    i++;
                }
            } else if (s.startsWith("/*", i)) {
                int close = s.indexOf("*/", i + 2);
                i = close < 0 ? n : close + 2;
            } else if (c == '\'' || (c == 'N' || c == 'n') && i + 1 < n && s.charAt(i + 1) == '\'') {
                int open = c == '\'' ? i : i + 1;
                i = open + 1;
                while (i < n && !(s.charAt(i) == '\'' && (i + 1 >= n || s.charAt(i + 1) != '\''))) {
                    i += s.charAt(i) == '\'' ? 2 : 1;
                }
                i++;
                out.add(new Token(Kind.STRING, s.substring(open, Math.min(i, n))));
            } else if (c == '[' || c == '"') {
                char close = c == '[' ? ']' : '"';
                i = s.indexOf(close, i + 1);
                i = i < 0 ? n : i + 1;
                out.add(new Token(Kind.NAME, s.substring(start, i)));
            } else if (c == '@') {
                i++;
                while (i < n && (s.charAt(i) == '@' || isWordChar(s.charAt(i)))) {
                    i++;
                }
                out.add(new Token(Kind.VAR, s.substring(start, i)));
            } else if (Character.isDigit(c) || c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1))) {
                while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                    i++;
                }
                if (i < n && (s.charAt(i) == 'E' || s.charAt(i) == 'e')) {
                    i++;
                    if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                        i++;
                    }
                    while (i < n && Character.isDigit(s.charAt(i))) {
                        i++;
                    }
                }
                out.add(new Token(Kind.NUMBER, s.substring(start, i)));
            } else if (isWordChar(c)) {
                while (i < n && isWordChar(s.charAt(i))) {
                    i++;
                }
                out.add(new Token(Kind.WORD, s.substring(start, i)));
            } else if (c == '?') {
                i++;
                out.add(new Token(Kind.PARAM, "?"));
            } else {
                String two = i + 1 < n ? s.substring(i, i + 2) : "";
                i += Set.of("<=", ">=", "<>", "!=", "!<", "!>", "||").contains(two) ? 2 : 1;
                out.add(new Token(Kind.SYMBOL, s.substring(start, i)));
            }
        }
        return out;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '#' || c == '$';
    }

    static String join(List<Token> t) {
        StringBuilder sb = new StringBuilder();
        Token previous = null;
        for (Token k : t) {
            if (previous != null && !k.is(".") && !previous.is(".")) {
                sb.append(' ');
            }
            sb.append(k.text());
            previous = k;
        }
        return sb.toString();
    }

    /** Splits at commas outside parentheses. */
    private static List<List<Token>> split(List<Token> t) {
        List<List<Token>> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < t.size(); i++) {
            depth += t.get(i).is("(") ? 1 : t.get(i).is(")") ? -1 : 0;
            if (depth == 0 && t.get(i).is(",")) {
                parts.add(t.subList(start, i));
                start = i + 1;
            }
        }
        if (start < t.size()) {
            parts.add(t.subList(start, t.size()));
        }
        return parts;
    }

    /** First index of a word or symbol outside parentheses, or -1. */
    private static int indexOf(List<Token> t, String word) {
        int depth = 0;
        for (int i = 0; i < t.size(); i++) {
            if (depth == 0 && t.get(i).is(word)) {
                return i;
            }
            depth += t.get(i).is("(") ? 1 : t.get(i).is(")") ? -1 : 0;
        }
        return -1;
    }

    private static int closing(List<Token> t, int open) {
        int depth = 0;
        for (int i = open; i < t.size(); i++) {
            depth += t.get(i).is("(") ? 1 : t.get(i).is(")") ? -1 : 0;
            if (depth == 0) {
                return i;
            }
        }
        return t.size() - 1;
    }
}
