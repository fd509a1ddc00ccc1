/*
 * Extends Android's IInterface with one method that accepts a Message.
 */
package b.d.a.a.c;

import android.os.IInterface;
import android.os.Message;

public interface a_2 extends IInterface {
  void a(Message message);
}
