/*
 * Wraps a VpnDataTransferred sample together with a millisecond timestamp. The four byte and
 * packet counters are read from the wrapped object on every call, while the timestamp is fixed
 * when the object is built. Equality compares the four counter values and the timestamp, not the
 * wrapped objects themselves.
 */
package com.app.client.api.transfer;

import com.app.client.vpn.data.transfer.VpnDataTransferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TimedDataTransfer implements VpnDataTransferred {

  private final VpnDataTransferred delegate;
  private final long timestamp;

  public TimedDataTransfer(final VpnDataTransferred vpnDataTransferred, final long timeStamp,
                           final int defaults, final DefaultConstructorMarker marker) {
    // Kotlin default-argument bridge: with bit 2 of defaults set, the passed timeStamp is ignored
    // and the current clock time is used. With defaults 2 the argument is discarded; with defaults
    // 0 it is kept.
    this(vpnDataTransferred, (defaults & 2) != 0 ? System.currentTimeMillis() : timeStamp);
  }

  /**
   * Stamps the sample with the current wall-clock time in milliseconds.
   */
  public TimedDataTransfer(final VpnDataTransferred vpnDataTransferred) {
    this(vpnDataTransferred, System.currentTimeMillis());
  }

  public TimedDataTransfer(final VpnDataTransferred vpnDataTransferred, final long timeStamp) {
    delegate = vpnDataTransferred;
    timestamp = timeStamp;
  }

  @Override
  public long getReceivedBytes() {
    return delegate.getReceivedBytes();
  }

  @Override
  public long getSentBytes() {
    return delegate.getSentBytes();
  }

  @Override
  public long getReceivedPackets() {
    return delegate.getReceivedPackets();
  }

  @Override
  public long getSentPackets() {
    return delegate.getSentPackets();
  }

  @Override
  public boolean equals(final Object obj) {
    // Any instance of this class or a subclass qualifies. Wrappers of different delegates are
    // equal when all four counts and the timestamps match, and the result can change if either
    // delegate's counters change.
    if (obj instanceof TimedDataTransfer) {
      final TimedDataTransfer other = (TimedDataTransfer) obj;
      return getReceivedBytes() == other.getReceivedBytes()
          && getReceivedPackets() == other.getReceivedPackets()
          && getSentBytes() == other.getSentBytes()
          && getSentPackets() == other.getSentPackets()
          && timestamp == other.timestamp;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Derived from the delegate's own hash and the timestamp as delegate hash times 31 plus the
    // Long hash of the timestamp.
    return delegate.hashCode() * 31 + Long.valueOf(timestamp).hashCode();
  }
}
