package ralmelor;

import platform_jewelhunter.Platform;

import ghRH3bi_jewelhunter.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.IDN;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.GzipSource;
import okio.Okio;
import okio.BufferedSource;

public final class PublicSuffixDatabase {
  /** The Public Suffix List resource path relative to this class. */
  public static  String PUBLIC_SUFFIX_RESOURCE = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"");
  private static final byte EXCLAMATION_MARK = '!';
  /** Corresponds to the number 42 in ASCII */
  private static final byte[] WILDCARD_LABEL = new byte[] {'*'};

  private static final String[] EMPTY_RULES = new String[0];
  private static final String[] PREVAILING_RULE = new String[] { dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"")};

  private static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

  private final AtomicBoolean readStarted = new AtomicBoolean(false);
  private final CountDownLatch readLatch = new CountDownLatch(1);

  /** Rules separated by '\n'. */
  private byte[] rules;

  /** Exception rules separated by '\n'. */
  private byte[] exceptionRules;

  public static PublicSuffixDatabase getInstance() {
    return INSTANCE;
  }

  public String getEffectiveTldPlusOne(String domain) {
    if (domain == null) throw new NullPointerException(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},""));

    String[] domainLabels = IDN.toUnicode(domain).split(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},""));
    String[] rule = findMatchingRule(domainLabels);

    if (domainLabels.length == rule.length && rule[0].charAt(0) != '!') {
      // The domain is a public suffix.
      return null;
    }

    int firstLabelOffset;
    if (rule[0].charAt(0) == '!') {
      // Exception rules hold the effective TLD plus one.
      firstLabelOffset = domainLabels.length - rule.length;
    } else {
      // Otherwise the rule is for a public suffix: one label before the suffix.
      firstLabelOffset = domainLabels.length - (rule.length + 1);
    }

    StringBuilder effectiveTldPlusOne = new StringBuilder();
    String[] punycodeLabels = domain.split(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},""));
    for (int labelIndex = firstLabelOffset; labelIndex < punycodeLabels.length; labelIndex++) {
      effectiveTldPlusOne.append(punycodeLabels[labelIndex]).append('.');
    }
    effectiveTldPlusOne.deleteCharAt(effectiveTldPlusOne.length() - 1);

    return effectiveTldPlusOne.toString();
  }

  private String[] findMatchingRule(String[] domainLabels) {
    if (!readStarted.get() && readStarted.compareAndSet(false /* expected */, true /* updated */)) {
      // The database has not been read yet.
      loadRules();
    } else {
      // Wait for the database to be read. (Almost always instantaneous.)
      try {
        readLatch.await();
      } catch (InterruptedException ie) {
        Thread.currentThread().interrupt(); // Retain interrupted status.
      }
    }

    synchronized (this) {
      if (rules == null) {
        throw new IllegalStateException(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},""));
      }
    }

    // domainLabels = ["www", "google", "com"]
    byte[][] domainLabelsUtf8Bytes = new byte[domainLabels.length][];
    for (int j = 0; j < domainLabels.length; j++) {
      domainLabelsUtf8Bytes[j] = domainLabels[j].getBytes(IoUtils.UTF_8);
    }

    String exactMatch = null;
    for (int i = 0; i < domainLabelsUtf8Bytes.length; i++) {
      // Start by looking for exact matches. We start at the leftmost label. For example, "foo.bar.com"
      // will look like:
      //
      //   i = 0: domainLabels = ["foo", "bar", "com"]
      //   i = 1: domainLabels = ["bar", "com"]
      //   i = 2: domainLabels = ["com"]
      String rule = findRule(rules, domainLabelsUtf8Bytes, i);

      if (rule != null) {
        exactMatch = rule;
        break;
      }
    }

    // Only wildcards in the leftmost position are considered.
    String wildcardMatch = null;
    if (domainLabelsUtf8Bytes.length > 1) {
      byte[][] labelsWithWildcard = domainLabelsUtf8Bytes.clone();
      for (int labelIndex = 0; labelIndex < labelsWithWildcard.length - 1; labelIndex++) {
        labelsWithWildcard[labelIndex] = WILDCARD_LABEL;
        String rule = findRule(rules, labelsWithWildcard, labelIndex);

        if (rule != null) {
          wildcardMatch = rule;
          break;
        }
      }
    }

    String exception = null;
    if (wildcardMatch != null) {
      for (int labelIndex = 0; labelIndex < domainLabelsUtf8Bytes.length - 1; labelIndex++) {
        String rule = findRule(exceptionRules, domainLabelsUtf8Bytes, labelIndex);

        if (rule != null) {
          exception = rule;
          break;
        }
      }
    }

    if (exception != null) {
      // An exception rule matched.
      return (dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"") + exception).split(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},""));
    } else if (exactMatch == null && wildcardMatch == null) {
      return PREVAILING_RULE;
    }

    String[] exactRuleLabels = exactMatch != null
        ? exactMatch.split(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"")) : EMPTY_RULES;
    String[] wildcardRuleLabels = wildcardMatch != null
        ? wildcardMatch.split(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"")) : EMPTY_RULES;

    return exactRuleLabels.length > wildcardRuleLabels.length ? exactRuleLabels : wildcardRuleLabels;
  }

  /**
   * Returns the matching rule for the specified {@code domainLabels}, or null if no rule matches.
   */
  private static String findRule(byte[] rules, byte[][] domainLabels, int labelIndex) {
    int low = 0;
    int high = rules.length;
    // Binary search over the sorted, '\n'-separated rules.
    while (low < high) {
      // Search for '\n' in rules. Remember, though, that rule may not actually start with a '\n'
      // since we could be pointing in the middle of the rule.
      int ruleByteOffset = (low + high) / 2;
      while (true) {
        if (ruleByteOffset > -1 && rules[ruleByteOffset] != '\n') {
          ruleByteOffset--;
        } else {
          ruleByteOffset++;
          break;
        }
      }

      // Find the '\n' that ends this rule.
      int end = ruleByteOffset + 1;
      while (rules[end] != '\n') {
        end++;
      }
      int ruleLength = end - ruleByteOffset;

      boolean expectDot = false;
      int ruleByteIndex = 0;
      int domainIndex = labelIndex;
      int domainByteIndex = 0;
      int byteDiff;
      while (true) {
        int c;
        if (expectDot) {
          expectDot = false;
          c = '.';
        } else {
          c = domainLabels[domainIndex][domainByteIndex] & 0xff;
        }

        byteDiff = c - (rules[ruleByteOffset + ruleByteIndex] & 0xff);
        if (byteDiff != 0) {
          break;
        }

        ruleByteIndex++;
        domainByteIndex++;
        if (ruleByteIndex == ruleLength) {
          break;
        }

        if (domainLabels[domainIndex].length == domainByteIndex) {
          // We've reached the current subdomain label end. For example, if domainLabel is "foo" and
          // rule is "foo.com" then this ensures the next comparison will be ".com" in the rule.
          if (domainIndex == domainLabels.length - 1) {
            break;
          }
          domainIndex++;
          expectDot = true;
          domainByteIndex = -1;
        }
      }

      if (byteDiff < 0) {
        high = ruleByteOffset - 1;
      } else if (byteDiff > 0) {
        low = end + 1;
      } else {
        // The compared bytes are equal; the shorter of domain and rule sorts first.
        int ruleBytesLeft = ruleLength - ruleByteIndex;
        int domainBytesLeft = domainLabels[domainIndex].length - domainByteIndex;
        for (int i = domainIndex + 1; i < domainLabels.length; i++) {
          domainBytesLeft += domainLabels[i].length;
        }

        if (domainBytesLeft < ruleBytesLeft) {
          high = ruleByteOffset - 1;
        } else if (domainBytesLeft > ruleBytesLeft) {
          low = end + 1;
        } else {
          return new String(rules, ruleByteOffset, ruleLength, IoUtils.UTF_8);
        }
      }
    }

    return null;
  }

  /** Reads the database, retrying when the read is interrupted. */
  private void loadRules() {
    boolean interrupted = false;
    try {
      // Read the database file.
      while (true) {
        try {
          readDatabase();
          break;
        } catch (InterruptedIOException ignored) {
          interrupted = true; // Try again.
        } catch (IOException e) {
          Platform.get().log(5,
              dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},""), e);
          return;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt(); // Retain interrupted status.
      }
      readLatch.countDown(); // Read or not, callers waiting on the latch go on.
    }
  }

  /** Reads the rules and exception rules from the bundled resource. */
  private void readDatabase() throws IOException {
    // Read the rules file.
    InputStream resource = PublicSuffixDatabase.class.getResourceAsStream(PUBLIC_SUFFIX_RESOURCE);
    if (resource == null) return;

    BufferedSource source = Okio.buffer(
        new GzipSource(Okio.source(resource)));
    byte[] rules;
    byte[] exceptionRules;
    try {
      int rulesSize = source.readInt();
      rules = new byte[rulesSize];
      source.readFully(rules);

      int exceptionRulesSize = source.readInt();
      exceptionRules = new byte[exceptionRulesSize];
      source.readFully(exceptionRules);
    } finally {
      IoUtils.closeQuietly(source);
    }

    // Success. Commit the new rules.
    synchronized (this) {
      this.rules = rules;
      this.exceptionRules = exceptionRules;
    }
    readLatch.countDown();
  }

  void setListBytes(byte[] rules, byte[] exceptionRules) {
    this.rules = rules;
    this.exceptionRules = exceptionRules;
    readStarted.set(true);
    readLatch.countDown();
  }
}
