#!/usr/bin/env python3
"""Stand-in for the real content server (not its code): a small HTTP server that holds accounts and
per-school content from a JSON data file and answers the app's API (see api/UserAccountProvider.java
and repository/UserRepository.java).

    python3 stubs/server/server.py --port 8765 --data stubs/server/data.json

Listens on 127.0.0.1 only; filter selections and push registrations are kept in memory.
"""
import argparse
import html
import json
import os
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import quote, unquote, urlparse

STATE = {"data": {}, "folder": ".", "sessions": {}, "push": {}}


def account_guid(account):
    # The same account always gets the same session id (so the app's stored rows stay its own, also
    # after a restart of this server); it is derived from the password too, so only a login yields it.
    key = "account/%s/%s/%s" % (account["schoolId"], account["username"], account["password"])
    return str(uuid.uuid5(uuid.NAMESPACE_URL, key))


def find_account(creds):
    for account in STATE["data"]["accounts"]:
        if (str(account["schoolId"]) == str(creds.get("schoolId")) and account["username"] == creds.get("username")
                and account["password"] == creds.get("password")):
            return account
    return None


def result(payload, success=True, code=200, error=None):
    # Every API answer is HTTP 200; success and statusCode in the body tell the outcome.
    return 200, {"success": success, "payload": payload, "statusCode": code, "errorMessage": error}


class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        pass

    def send(self, code, body, ctype="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            return json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            return {}

    def school(self):
        account = STATE["sessions"].get(self.headers.get("X-Session"))
        return STATE["data"]["schools"].get(str(account["schoolId"]), {}) if account else None

    def file_url(self, name):
        return "http://%s/files/%s" % (self.headers.get("Host") or self.server_address_text, quote(name))

    def content(self, item):
        # Content JSON as the app reads it; children name image files in the data folder.
        childs = []
        for index, child in enumerate(item.get("childs", [])):
            url = self.file_url(child["file"])
            childs.append({"Id": "%s-%d" % (item["id"], index), "Date": item["date"], "Title": child.get("title", item["title"]),
                           "Detail": url, "Preview": url, "ConType": 4, "Index": index, "Prio": 0, "Tags": "", "Childs": []})
        preview = childs[0]["Preview"] if childs else ""
        return {"Id": item["id"], "Date": item["date"], "Title": item["title"], "Detail": item.get("detail", ""),
                "Tags": ",".join(item.get("tags", [])), "ConType": item.get("conType", 1), "Prio": item.get("prio", 0),
                "Index": item.get("index", 0), "Preview": preview, "Childs": childs}

    def do_GET(self):
        print("GET", self.path, flush=True)
        path = urlparse(self.path).path
        if path.startswith("/files/"):
            name = os.path.basename(unquote(path[len("/files/"):]))
            file = os.path.join(STATE["folder"], "files", name)
            if name and os.path.isfile(file):
                with open(file, "rb") as f:
                    return self.send(200, f.read(), "image/png")
            return self.send(404, b"not found", "text/plain")
        school = self.school()
        if school is None:
            return self.send(*result(None, False, 401, "unknown session"))
        if path in ("/timetables", "/news", "/documents"):
            return self.send(*result([self.content(item) for item in school.get(path[1:], [])]))
        if path == "/filters":
            filters = [{"name": name, "values": values} for name, values in school.get("filters", {}).items()]
            return self.send(*result({"filters": filters}))
        self.send(*result(None, False, 404, "not found"))

    def do_POST(self):
        print("POST", self.path, flush=True)
        path = urlparse(self.path).path
        body = self.body()
        if path == "/login":
            account = find_account(body)
            if account is None:
                return self.send(*result(None, False, 401, "wrong school id, username or password"))
            return self.send(*result(account_guid(account)))
        if path == "/push":
            requests = body.get("values") or []
            if not body.get("pushId") or not requests or not all(find_account(r) for r in requests):
                return self.send(*result(False, False, 401, "wrong credentials or push id"))
            STATE["push"][body["pushId"]] = {"appId": body.get("appId"), "deviceType": body.get("deviceType"),
                                             "values": requests}
            # One log line per registration: the push id and the filters it carries.
            print("PUSH", body["pushId"], json.dumps([r.get("filters") for r in requests]), flush=True)
            return self.send(*result(True))
        if path == "/home":
            account = find_account(body)
            if account is None:
                return self.send(*result(None, False, 401, "wrong credentials"))
            school = STATE["data"]["schools"].get(str(account["schoolId"]), {})
            return self.send(*result(self.home(school, body.get("filters") or [])))
        self.send(*result(None, False, 404, "not found"))

    def home(self, school, filters):
        # Timetable entries tagged with one of the chosen filter values, with links to the lists.
        chosen = {f.get("value") for f in filters}
        rows = []
        for item in school.get("timetables", []):
            hits = chosen.intersection(item.get("tags", []))
            if hits:
                rows.append("<li>%s: %s (%s)</li>" % (html.escape(", ".join(sorted(hits))), html.escape(item["title"]),
                                                      html.escape(item["date"])))
        listing = "<ul>%s</ul>" % "".join(rows) if rows else "<p>Keine Einträge für die gewählten Filter.</p>"
        # The app opens its own lists for links to localhost naming Timetable, News or Poster.
        return ("<html><body><h3>%s</h3>%s<p><a href=\"http://localhost/Timetable\">Pläne</a> | "
                "<a href=\"http://localhost/News\">News</a> | <a href=\"http://localhost/Poster\">Aushänge</a></p>"
                "</body></html>") % (html.escape(school.get("name", "")), listing)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        STATE["data"] = json.load(f)
    STATE["folder"] = os.path.dirname(os.path.abspath(args.data))
    STATE["sessions"] = {account_guid(account): account for account in STATE["data"]["accounts"]}
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    Handler.server_address_text = "127.0.0.1:%d" % args.port
    print("serving on http://127.0.0.1:%d/" % args.port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
