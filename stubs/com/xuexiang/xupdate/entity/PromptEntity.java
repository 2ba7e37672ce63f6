// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/a): only the members this app and those listeners call, under the
// obfuscated names they use.
package com.xuexiang.xupdate.entity;

/** How the prompt should look; the app's own prompter draws everything itself, so it holds nothing. */
public class PromptEntity {
}
