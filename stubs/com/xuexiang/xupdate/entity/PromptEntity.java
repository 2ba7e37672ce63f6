// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.entity;

/** How the prompt should look; the app's own prompter draws everything itself, so it holds nothing. */
public class PromptEntity {
}
