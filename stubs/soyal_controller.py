#!/usr/bin/env python3
"""Stand-in for the Soyal card-reader controller on the access module's serial line.

It opens a pseudo-terminal and links its path (--port, e.g. /tmp/soyal-tty) for the program's
-soyalport. It answers each poll (7E len node 18 XOR sum) of a reader node: with the card frame
queued for that node (7E len 00 09 node 02 card[4] extension XOR sum), else with a status frame
(7E len 00 03 node XOR sum). Cards are queued by appending lines "node extension card" to the
--cards file; the lines it already held at the start are not sent. The host's replies are logged:
04 = OPEN, 05 = DENY.

    python3 stubs/soyal_controller.py --port /tmp/soyal-tty --cards /tmp/soyal-cards --log /tmp/soyal.log
"""
import argparse, os, select, signal, sys, time, tty


def wrap(node, data):
    x = 0xFF
    for b in [node] + data:
        x ^= b
    s = (node + sum(data) + x) & 0xFF
    return bytes([0x7E, len(data) + 3, node] + data + [x, s])


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--port", required=True)
    ap.add_argument("--cards", required=True)
    ap.add_argument("--log")
    a = ap.parse_args()
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    master, slave = os.openpty()
    tty.setraw(slave)
    if os.path.lexists(a.port):
        os.unlink(a.port)
    os.symlink(os.ttyname(slave), a.port)
    open(a.cards, "a").close()
    logf = open(a.log, "a") if a.log else None

    def log(msg):
        line = time.strftime("%H:%M:%S ") + msg
        print(line, flush=True)
        if logf:
            logf.write(line + "\n")
            logf.flush()

    log("soyal stand-in on %s (%s)" % (a.port, os.ttyname(slave)))
    queued = {}      # node -> [(ext, card)]
    last_card = {}   # node -> (ext, card) of the last card sent
    offset = os.path.getsize(a.cards)  # only the lines appended after the start are sent
    buf = b""
    try:
        while True:
            with open(a.cards) as f:
                f.seek(offset)
                for line in f.read().splitlines():
                    p = line.split()
                    if len(p) == 3:
                        queued.setdefault(int(p[0]), []).append((int(p[1]), int(p[2])))
                        log("card %s queued on node %s ext %s" % (p[2], p[0], p[1]))
                offset = f.tell()
            r, _, _ = select.select([master], [], [], 0.1)
            if not r:
                continue
            buf += os.read(master, 1024)
            while True:
                start = buf.find(b"\x7e")
                if start < 0 or len(buf) < start + 2 or len(buf) < start + 2 + buf[start + 1]:
                    buf = buf[start:] if start >= 0 else b""
                    break
                frame = buf[start:start + 2 + buf[start + 1]]
                buf = buf[start + len(frame):]
                if frame[-2:] != wrap(frame[2], list(frame[3:-2]))[-2:]:
                    log("bad frame " + frame.hex(" "))
                    continue
                node, cmd = frame[2], frame[3]
                if cmd == 0x18:
                    if queued.get(node):
                        ext, card = queued[node].pop(0)
                        last_card[node] = (ext, card)
                        os.write(master, wrap(0, [0x09, node, 0x02] + list(card.to_bytes(4, "big")) + [ext]))
                        log("card %d sent from node %d ext %d" % (card, node, ext))
                    else:
                        os.write(master, wrap(0, [0x03, node]))
                elif cmd in (4, 5):
                    ext, card = last_card.get(node, (0, 0))
                    log("node %d ext %d card %d: %s" % (node, ext, card, "OPEN" if cmd == 4 else "DENY"))
                else:
                    log("node %d command %02X" % (node, cmd))
    finally:
        os.unlink(a.port)


if __name__ == "__main__":
    main()
