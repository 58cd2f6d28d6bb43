#!/usr/bin/env python3
"""Stand-in for the ERP (SAP by RPSS) materials server: GET /NAME answers the batch JSON held in
DATA_DIR/NAME.json, read anew on each request, so an edited file is what the next sync gets.
Usage: erp_materials_server.py [PORT] [DATA_DIR]   (defaults: 18085, erp_data beside this file)"""
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18085
DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "erp_data")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        name = os.path.basename(self.path.split("?")[0].strip("/"))
        path = os.path.join(DATA_DIR, name + ".json")
        if not name or not os.path.isfile(path):
            self.send_error(404, "no batch " + name)
            return
        with open(path, "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print("ERP materials stand-in on 127.0.0.1:%d serving %s" % (PORT, DATA_DIR), flush=True)
    HTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
