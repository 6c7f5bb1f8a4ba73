/*
 * Unit tests pinning down MessageBean's behaviour: a typed page message, keyed item messages
 * stored as text and type, HTML rendering of an item, the existence queries and the clear methods.
 * The first group checks each job on its own. The second checks the colour mapping and the null or
 * empty results that HTML rendering gives on odd input. Each test builds fresh beans, so no state
 * is shared between tests.
 */
package gdi.gds.msg.beans;

import static org.junit.Assert.*;

import org.junit.Test;

public class MessageBeanTest {

    /*===================================================================================*
      One test a job
     *===================================================================================*/
    @Test
    public void pageMessageIsSetReadAndMissingWhenEmpty() {
        MessageBean bean = new MessageBean();
        assertNull(bean.getMainMessage());
        // A fresh bean has no text but already reports the info type, which later tests treat as
        // the reset value.
        assertEquals(MessageBean.MSG_INFO, bean.getMainMessageType());
        assertFalse(bean.pageMessageExist());

        bean = new MessageBean(MessageBean.MSG_ERROR, "Failed");
        assertEquals(MessageBean.MSG_ERROR, bean.getMainMessageType());
        assertEquals("Failed", bean.getMainMessage());
        assertTrue(bean.pageMessageExist());

        // Setting an empty text still changes the type, yet pageMessageExist reports false, so
        // existence depends on non-empty text rather than on the type.
        bean.setBeanMainMessage(MessageBean.MSG_WARNING, "");
        assertEquals(MessageBean.MSG_WARNING, bean.getMainMessageType());
        assertFalse(bean.pageMessageExist());
    }

    @Test
    public void itemMessagesAreKeptReplacedAndRemoved() {
        MessageBean bean = new MessageBean();
        assertFalse(bean.itemMessageExists());
        bean.addItemMessage("room", MessageBean.MSG_ERROR, "Taken");
        bean.addItemMessage("room", MessageBean.MSG_WARNING, "Busy");
        // Adding under a key that already exists replaces the entry; the stored array holds the
        // text first and the type second.
        assertArrayEquals(new String[] {"Busy", MessageBean.MSG_WARNING}, bean.getItemMessage("room"));
        bean.removeItemMessage("room");
        assertNull(bean.getItemMessage("room"));
        assertFalse(bean.itemMessageExists());
        bean.addItemMessage("a", MessageBean.MSG_INFO, "x");
        // The map handed out is the bean's own, so removing through it empties the bean too.
        bean.getItemMessages().remove("a");
        assertFalse(bean.itemMessageExists());
    }

    @Test
    public void itemMessageHtmlIsColouredWithLineBreaks() {
        MessageBean bean = new MessageBean();
        bean.addItemMessage("a", MessageBean.MSG_ERROR, "x\ny");
        assertEquals("<font color='red'>x<br>y</font><br>", bean.getItemMessageHTML("a"));
    }

    @Test
    public void stateQueriesSeePageAndItemMessages() {
        MessageBean bean = new MessageBean(MessageBean.MSG_INFO, "Saved");
        assertTrue(bean.anyMessageExist());
        // An info page message counts as a message but not as an error.
        assertFalse(bean.errorMessageExist());
        bean.setBeanMainMessage(MessageBean.MSG_ERROR, "Failed");
        assertTrue(bean.errorMessageExist());

        bean = new MessageBean();
        bean.addItemMessage("a", MessageBean.MSG_INFO, "x");
        assertTrue(bean.anyMessageExist());
        assertFalse(bean.errorMessageExist());
        bean.addItemMessage("b", MessageBean.MSG_ERROR, "y");
        assertTrue(bean.errorMessageExist());
    }

    @Test
    public void clearingEmptiesPageAndItems() {
        MessageBean bean = new MessageBean(MessageBean.MSG_ERROR, "Failed");
        bean.addItemMessage("a", MessageBean.MSG_INFO, "x");
        // Clearing the page message resets its type to info and leaves item messages in place.
        bean.clearPageMessage();
        assertNull(bean.getMainMessage());
        assertEquals(MessageBean.MSG_INFO, bean.getMainMessageType());
        assertTrue(bean.itemMessageExists());
        bean.clearItemMessages();
        assertFalse(bean.itemMessageExists());

        bean = new MessageBean(MessageBean.MSG_ERROR, "Failed");
        bean.addItemMessage("a", MessageBean.MSG_INFO, "x");
        bean.clearAllMessages();
        assertFalse(bean.anyMessageExist());
        assertEquals(MessageBean.MSG_INFO, bean.getMainMessageType());
    }

    /*===================================================================================*
      Rules the jobs rest on
     *===================================================================================*/
    @Test
    public void eachTypeHasItsColourAndOtherTypesAreBlack() {
        MessageBean bean = new MessageBean();
        bean.addItemMessage("w", MessageBean.MSG_WARNING, "t");
        bean.addItemMessage("r", MessageBean.MSG_RESTRICTED, "t");
        // Any type outside the known constants falls through to black.
        bean.addItemMessage("o", "OTHER", "t");
        assertEquals("<font color='blue'>t</font><br>", bean.getItemMessageHTML("w"));
        assertEquals("<font color='orange'>t</font><br>", bean.getItemMessageHTML("r"));
        assertEquals("<font color='black'>t</font><br>", bean.getItemMessageHTML("o"));
    }

    @Test
    public void missingKeyGivesEmptyHtmlAndEmptyTextOrTypeGivesNull() {
        MessageBean bean = new MessageBean();
        bean.addItemMessage("noText", MessageBean.MSG_ERROR, "");
        bean.addItemMessage("nullText", MessageBean.MSG_ERROR, null);
        bean.addItemMessage("noType", "", "t");
        bean.addItemMessage("nullType", null, "t");
        // A key never added gives an empty string, while a stored item whose text or type is empty
        // or null gives null, so callers must tell these cases apart.
        assertEquals("", bean.getItemMessageHTML("missing"));
        assertNull(bean.getItemMessageHTML("noText"));
        assertNull(bean.getItemMessageHTML("nullText"));
        assertNull(bean.getItemMessageHTML("noType"));
        assertNull(bean.getItemMessageHTML("nullType"));
    }
}
