/*
 * Holds one page-level message with a type, plus a table of per-item messages keyed by a string,
 * each stored as a two-element array of text and type. Callers add, read, remove and clear
 * messages, ask whether any, page, item or error messages exist, and render a single item as an
 * HTML font snippet whose color follows its type. Clearing the page message resets its type to
 * MSG_INFO, and getItemMessages hands callers the table itself.
 */
package gdi.gds.msg.beans;

import java.util.Hashtable;

/**
 * The bean is used to store one main message and a list of PKEY+(Message Text+ Message Flag)
 * for some item specific messages. It provide method to add/get/remove messages
 */

public class MessageBean {

    /*===================================================================================*
      Member Statics/ Attributes
     *===================================================================================*/
    // messages type
    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_INFO = "MSG_INFO";
    public static final String MSG_WARNING = "MSG_WARNING";
    public static final String MSG_RESTRICTED = "MSG_RESTRICTED";

    // messages type color
    public static final String MSG_ERROR_COLOR = "red";
    public static final String MSG_INFO_COLOR = "black";
    public static final String MSG_WARNING_COLOR = "blue";
    public static final String MSG_RESTRICTED_COLOR = "orange";
	
    // The main page message
    private String pageMsg = null;
    // The message type
    private String pageMsgType = MSG_INFO;
    // the messages shown in a table(pool)
    Hashtable<String, String[]> messagePool = new Hashtable<String, String[]>();

     
    /*===================================================================================*
      Constructors
     *===================================================================================*/
    public MessageBean() {
    }

	/**
	 * No check is made on either argument, so any string, including null, is stored as given.
	 */
	public MessageBean(String pageMsgType, String pageMsg) {
		this.pageMsgType = pageMsgType;
		this.pageMsg = pageMsg;
	}

    /*===================================================================================*
      Public Methods
     *===================================================================================*/
    public void setBeanMainMessage(String pageMsgType, String pageMsg) {
        this.pageMsgType = pageMsgType;
        this.pageMsg = pageMsg;
    }
    
    public String getMainMessage() {
        return pageMsg;
    }

    public String getMainMessageType() {
        return pageMsgType;
    }

    public void addItemMessage(String key, String msgType, String msg) {
        // Text goes at index 0 and type at index 1; adding again with the same key replaces the
        // earlier entry, and a null key makes Hashtable throw NullPointerException.
        String item[] = {msg, msgType};
        messagePool.put(key, item);
    }

    /**
     * Returns the stored array itself, or null when the key has no entry.
     */
    public String[] getItemMessage(String key) {
        return messagePool.get(key);
    }

    public String getItemMessageHTML(String key) {
        String html = null;
        String color = null;
        String item[] = messagePool.get(key);
        // when no message for the key
        if (null == item) {
            // An unknown key renders as an empty string.
            html = "";
        } else if (null != item[0] && item[0].length() > 0 && null != item[1] && item[1].length() > 0) {
            // Reached only when both text and type are non-empty; if either is null or empty, html
            // stays null and null is returned.
            if (item[1].equals(MSG_ERROR)) {
                color = MSG_ERROR_COLOR;
            } else if (item[1].equals(MSG_WARNING)) {
                color = MSG_WARNING_COLOR;
            } else if (item[1].equals(MSG_RESTRICTED)) {
                color = MSG_RESTRICTED_COLOR;
            } else {
                // Any other type string, such as a custom one, renders black, the same as info.
                color = MSG_INFO_COLOR;
            }
            // replaceAll takes a regex, here matching literal newlines, so "a\nb" becomes "a<br>b"
            // inside the font tag, followed by one more <br>.
            html = "<font color='" + color + "'>" + item[0].replaceAll("\n", "<br>") + "</font><br>";
        }
        return html;
    }

    public void removeItemMessage(String key) {
         messagePool.remove(key);
    }

    /**
     * True when the page text is non-empty or the table holds any entry, even one whose text is
     * empty.
     */
    public boolean anyMessageExist() {
        if(pageMessageExist() || itemMessageExists()) {
             return true;
        } else {
             return false;
        }
    }

    public boolean pageMessageExist() {
        if(null != pageMsg && pageMsg.length() > 0) {
             return true;
        } else {
             return false;
        }
    }

    public boolean itemMessageExists() {
        if(messagePool.size() > 0) {
             return true;
        } else {
             return false;
        }
    }

    public boolean errorMessageExist() {
        // The page type counts only when the page text is non-empty, while item entries count on
        // their type alone, whatever their text.
        if( (pageMessageExist() && pageMsgType.equals(MSG_ERROR)) ||  messagePool.values().stream().anyMatch(item -> MSG_ERROR.equals(item[1]))) {
             return true;
        } else {
             return false;
        }
    }

    public void clearPageMessage() {
         pageMsg = null;
         // Resetting the type as well means errorMessageExist ignores the page until a new main
         // message is set.
         pageMsgType = MSG_INFO;
    }

    public void clearItemMessages() {
         messagePool.clear();
    }

    public void clearAllMessages() {
        clearItemMessages();
        clearPageMessage();
    }
    
    public Hashtable getItemMessages() {
        // Returns the table itself, so changes made by the caller alter this bean's messages.
        return this.messagePool;
    }
}
