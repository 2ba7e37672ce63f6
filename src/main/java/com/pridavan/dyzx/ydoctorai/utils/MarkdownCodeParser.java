/*
 * Pulls quoted values out of fenced code blocks in Markdown text. parseMarkdownCodeBlocks first
 * runs the text through fixMarkdownCode, which splits glued fences apart and normalizes fence
 * length. It then cuts out each block with parseMarkdownCode and applies extractValue to each
 * block body. parseMarkdownCodeBlocksJson exposes only the normalizing step, and mainaa prints the
 * values found in a sample with two adjacent blocks.
 */
package com.pridavan.dyzx.ydoctorai.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownCodeParser {
    public static class CodeBlock {
        public String language;
        public String content;

        public CodeBlock(String language, String content) {
            this.language = language;
            this.content = content;
        }
    }
    public static String extractValue(String content1) {
        // The search starts just after the last colon; with no colon, lastIndexOf gives -1, so it
        // starts at 0. The value is the text between the next pair of double quotes, so {"k": "v"}
        // yields v. If fewer than two quotes follow, or the input is empty, the result is the
        // empty string.
        int startIndex = content1.lastIndexOf(":") + 1;
        String value = "";

        if (startIndex < content1.length()) {
            int quoteStart = content1.indexOf("\"", startIndex);
            if (quoteStart != -1) {
                int quoteEnd = content1.indexOf("\"", quoteStart + 1);
                if (quoteEnd != -1) {
                    value = content1.substring(quoteStart + 1, quoteEnd);
                }
            }
        }
        return value;
    }
    private static String fixMarkdownCode(String input) {
        // A leading literal null is dropped before fence matching.
        input = input.replaceFirst("^null", "");
        Pattern pattern = Pattern.compile("(`{3,})(\\w*)\\n");
        Matcher matcher = pattern.matcher(input);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            int tickCount = matcher.group(1).length();
            String language = matcher.group(2);

            // A run longer than three ticks before a language and newline is a closing fence glued
            // to an opening one, so "``````json\n" becomes "```\n```json\n".
            if (tickCount > 3) {
                matcher.appendReplacement(result, "```\n```" + language + "\n");
            } else {
                matcher.appendReplacement(result, "```" + language + "\n");
            }
        }
        matcher.appendTail(result);
        String fixedContent = result.toString();
        // This splits glued runs that are not followed by a language and newline. It then
        // collapses every remaining run to exactly three ticks, so the block regex sees uniform
        // fences.
        fixedContent = fixedContent.replaceAll("(`{3})(`{3,})", "```\n```");
        fixedContent = fixedContent.replaceAll("(`{3,})", "```");
        return fixedContent;
    }
    public static void mainaa() {
        String input = "null```json\n" +
                "{\n" +
                "  \"课程ID\": \"0875c5e2094743a1ac7f108c8ed7821f\"\n" +
                "}\n" +
                "``````json\n" +
                "{\n" +
                "  \"课程ID\": \"0875c5e2094743a1ac7f108c8ed78222\"\n" +
                "}\n" +
                "```\n";
        List<String> extractAllMDCodes = parseMarkdownCodeBlocks(input);
        for (String content : extractAllMDCodes) {
            System.out.println(content);
            System.out.println("---------------------");
        }
    }

    public static List<CodeBlock> parseMarkdownCode(String markdown) {
        List<CodeBlock> result = new ArrayList<>();
        // The lazy body stops at the first newline followed by three or more ticks, so adjacent
        // blocks come out separately. A missing language is reported as plaintext, and the body is
        // trimmed.
        Pattern pattern = Pattern.compile("(`{3,})(\\w*)\\n" +  // 开始标记
                "([\\s\\S]*?)\\n" +      // 内容（非贪婪）
                "`{3,}", Pattern.MULTILINE); // 结束标记
        Matcher matcher = pattern.matcher(markdown);
        while (matcher.find()) {
            String lang = matcher.group(2).isEmpty() ? "plaintext" : matcher.group(2);
            String content = matcher.group(3).trim();
            result.add(new CodeBlock(lang, content));
        }
        return result;
    }

    public static List<String> parseMarkdownCodeBlocks(String md) {
        List<String> contents = new ArrayList<>();
        md = fixMarkdownCode(md);
        List<CodeBlock> codeBlocks = parseMarkdownCode(md);

        if (codeBlocks != null && codeBlocks.size() > 0) {
            for (CodeBlock codeBlock : codeBlocks) {
                // Blocks with no quoted value still add an empty string, so the list has one entry
                // per block in order.
                String extractValue = extractValue(codeBlock.content);
                contents.add(extractValue);
            }
        }
        return contents;
    }

    public static String parseMarkdownCodeBlocksJson(String md) {
        return fixMarkdownCode(md);
    }
}
