package com.cyletec;

/**
 * Message text for failed checks: each "%s" in the template takes the next argument in order;
 * arguments left over are appended in square brackets.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        if (args == null) {
            args = new Object[]{null};
        }
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int index = 0;
        while (index < args.length) {
            int placeholder = text.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(text, start, placeholder);
            builder.append(String.valueOf(args[index++]));
            start = placeholder + 2;
        }
        builder.append(text, start, text.length());
        if (index < args.length) {
            builder.append(" [");
            builder.append(String.valueOf(args[index++]));
            while (index < args.length) {
                builder.append(", ");
                builder.append(String.valueOf(args[index++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
