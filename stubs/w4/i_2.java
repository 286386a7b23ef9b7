// Stands in for the document store SDK's shrunk consumer of sequence numbers (of targets, mode 0, or documents, mode 1) into a buffer that keeps the lowest.
package w4;

import java.util.PriorityQueue;

public class i_2 {
    private final k buffer;
    public final int mode;

    public i_2(k buffer, int mode) {
        this.buffer = buffer;
        this.mode = mode;
    }

    public void a(Object sequenceNumber) {
        Long number = (Long) sequenceNumber;
        PriorityQueue<Long> queue = (PriorityQueue<Long>) buffer.b;
        if (queue.size() < buffer.a) {
            queue.add(number);
        } else if (number < queue.peek()) {
            queue.poll();
            queue.add(number);
        }
    }
}
