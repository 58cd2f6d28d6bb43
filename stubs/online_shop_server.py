#!/usr/bin/env python3
"""Stand-in for the online shop's product export: GET /products?updateReference=R&index=I answers
page I (from 0) of the products in DATA_FILE whose updateReference is greater than R, oldest first,
PAGE_SIZE a page, as {"index", "totalCount", "totalIndex" (the number of pages), "createdAfter" (R
as a date, when R is not negative), "products"}. DATA_FILE is a JSON list of products, read anew on
each request, so an edited file is what the next import gets.
Usage: online_shop_server.py [PORT] [DATA_FILE] [PAGE_SIZE]   (defaults: 18096, shop_data/products.json beside this file, 2)"""
import datetime
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18096
DATA_FILE = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "shop_data", "products.json")
PAGE_SIZE = int(sys.argv[3]) if len(sys.argv) > 3 else 2


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/products":
            self.send_error(404, "no such list")
            return
        query = parse_qs(url.query)
        try:
            reference = int(query.get("updateReference", ["-1"])[0])
            index = int(query.get("index", ["0"])[0])
        except ValueError:
            self.send_error(400, "updateReference and index are numbers")
            return
        with open(DATA_FILE, encoding="utf-8") as f:
            products = [p for p in json.load(f) if p.get("updateReference", -1) > reference]
        products.sort(key=lambda p: p["updateReference"])
        page = {"index": index, "totalCount": len(products), "totalIndex": (len(products) + PAGE_SIZE - 1) // PAGE_SIZE,
                "products": products[index * PAGE_SIZE:(index + 1) * PAGE_SIZE]}
        if reference >= 0:
            page["createdAfter"] = datetime.datetime.fromtimestamp(reference / 1000).strftime("%Y-%m-%d %H:%M:%S")
        body = json.dumps(page, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print("Online shop stand-in on 127.0.0.1:%d serving %s, %d a page" % (PORT, DATA_FILE, PAGE_SIZE), flush=True)
    HTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
