/*
 * Drives MessageBean through one cycle of setting, rendering, querying and clearing messages. It
 * then sends a SerializedMessageBean through Java object serialization in memory to show that the
 * messages survive it. Item messages are looked up by the same keys they were added under. The
 * clear must come before the second pair of queries for them to print false.
 */
import gdi.gds.msg.beans.MessageBean;
import gdi.gds.msg.beans.SerializedMessageBean;
import java.io.*;

/**
 * Sets a page message and item messages on a MessageBean, prints them as HTML, then clears them;
 * then writes a SerializedMessageBean to bytes, reads it back and prints what came back.
 */
public class MessageBeanExample {

    public static void main(String[] args) throws Exception {
        MessageBean bean = new MessageBean();
        bean.setBeanMainMessage(MessageBean.MSG_ERROR, "Booking failed");
        // The embedded newline comes out as a br tag in the HTML printed below.
        bean.addItemMessage("room", MessageBean.MSG_ERROR, "Room 12 taken\ntry 14");
        bean.addItemMessage("date", MessageBean.MSG_WARNING, "Date is a holiday");
        bean.addItemMessage("guest", MessageBean.MSG_INFO, "Guest known");

        System.out.println(bean.getMainMessageType() + ": " + bean.getMainMessage());
        for (String key : new String[] {"room", "date", "guest"}) {
            System.out.println(key + ": " + bean.getItemMessageHTML(key));
        }
        // Both print true, since the page message and the room item are of error type.
        System.out.println("any: " + bean.anyMessageExist() + ", error: " + bean.errorMessageExist());

        bean.clearAllMessages();
        System.out.println("after clear, any: " + bean.anyMessageExist() + ", error: " + bean.errorMessageExist());

        SerializedMessageBean stored = new SerializedMessageBean(MessageBean.MSG_WARNING, "Booking kept");
        stored.addItemMessage("room", MessageBean.MSG_WARNING, "Room 12 taken");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bytes stay in memory, so the read below sees exactly what was just written.
        new ObjectOutputStream(bytes).writeObject(stored);
        SerializedMessageBean restored = (SerializedMessageBean) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        System.out.println("restored: " + restored.getMainMessage() + ", room: " + restored.getItemMessageHTML("room"));
    }
}
